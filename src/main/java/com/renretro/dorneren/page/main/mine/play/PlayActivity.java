/*
 * Builds the play menu screen: it inflates a layout, finds five menu rows plus a title bar, and
 * wires each row to a click listener. onCreate first makes the status bar transparent with content
 * drawn beneath it. It then checks each required child in a fixed order, and the first one missing
 * stops the build with a NullPointerException naming its resource. Only when every child is
 * present are they gathered into an ActivityPlayBinding, stored in viewBinding and set as the
 * content view. After that, titles, icons, the status-bar spacer height and listeners are applied.
 */
package com.renretro.dorneren.page.main.mine.play;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renretro.beautify.collection.pets.R;

import app.dorneren.async.ActivityPlayBinding;
import app.dorneren.async.MenuItemBinding;
import app.dorneren.async.PlayClickListener;
import app.reward.ClickDispatcher;
import app.reward.PlayEntryClickListener;
import app.reward.TitleBarBinding;
import androidx.viewbinding.ViewBindings;
public final class PlayActivity extends AppCompatActivity {
    public PlayActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024),
        // which lets the layout extend under the status bar.
        int flags = 1280;
        if (Build.VERSION.SDK_INT >= 23) {
            // 9472 is 1280 plus SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192), which asks for dark
            // status-bar icons and exists only from API 23, hence the version check.
            flags = 9472;
        }

        window.getDecorView().setSystemUiVisibility(flags);
        // Colour 0 is fully transparent ARGB, so the window shows through the status bar; the
        // title bar's spacer below is sized to keep the title out from under it.
        window.setStatusBarColor(0);
        View root = this.getLayoutInflater().inflate(R.layout.activity_play, null, false);
        // Id reported when a required child view is missing from the layout
        int missingId = R.id.image;
        // Each successful lookup nests the next, and each failure's else branch records that id.
        // The checks therefore run in the order image, play, title_bar, wallpaper, yuanqi,
        // yuanqi_factory, and only the first missing one is reported.
        View imageView = ViewBindings.findChildViewById(root, R.id.image);
        if (imageView != null) {
            TextView imageText = (TextView) imageView;
            // The same TextView fills both view arguments, so each row is a single view; the cast
            // throws ClassCastException if the layout puts another view type under this id.
            MenuItemBinding imageBinding = new MenuItemBinding(imageText, imageText, 0);
            View playView = ViewBindings.findChildViewById(root, R.id.play);
            if (playView != null) {
                TextView playText = (TextView) playView;
                MenuItemBinding playBinding = new MenuItemBinding(playText, playText, 0);
                View titleBarView = ViewBindings.findChildViewById(root, R.id.title_bar);
                if (titleBarView != null) {
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                    View wallpaperView = ViewBindings.findChildViewById(root, R.id.wallpaper);
                    if (wallpaperView != null) {
                        TextView wallpaperText = (TextView) wallpaperView;
                        MenuItemBinding wallpaperBinding = new MenuItemBinding(wallpaperText, wallpaperText, 0);
                        View yuanqiView = ViewBindings.findChildViewById(root, R.id.yuanqi);
                        if (yuanqiView != null) {
                            TextView yuanqiText = (TextView) yuanqiView;
                            MenuItemBinding yuanqiBinding = new MenuItemBinding(yuanqiText, yuanqiText, 0);
                            View yuanqiFactoryView = ViewBindings.findChildViewById(root, R.id.yuanqi_factory);
                            if (yuanqiFactoryView != null) {
                                TextView yuanqiFactoryText = (TextView) yuanqiFactoryView;
                                MenuItemBinding yuanqiFactoryBinding = new MenuItemBinding(yuanqiFactoryText, yuanqiFactoryText, 0);
                                // The layout root must be a LinearLayout; any other root type
                                // fails this cast after all children were already found.
                                LinearLayout layout = (LinearLayout) root;
                                ActivityPlayBinding binding = new ActivityPlayBinding(layout, imageBinding, playBinding,
                                        titleBarBinding, wallpaperBinding, yuanqiBinding, yuanqiFactoryBinding);
                                // Stored before setContentView, so the public field is set by the
                                // time the screen is shown; it stays null if onCreate throws
                                // above.
                                this.viewBinding = binding;
                                this.setContentView(layout);

                                TitleBarBinding titleBar = (TitleBarBinding) binding.titleBar;
                                titleBar.titleView.setText(this.getString(R.string.title_play_instructions));
                                // The index picks a case inside one listener class.
                                // PlayClickListener gets 0 for back, 1 for yuanqi and 2 for
                                // wallpaper. PlayEntryClickListener gets 0 for play and 1 for
                                // image; the factory row is ClickDispatcher case 28. Changing an
                                // index binds the row to a different case.
                                titleBar.backButton.setOnClickListener(new PlayClickListener(this, 0));
                                Space space = (Space) titleBar.statusBarSpace;
                                ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
                                // status_bar_height is looked up by name at runtime because the
                                // platform does not publish it as a public resource constant; the
                                // Space gets that many pixels so the title sits below the
                                // transparent status bar.
                                int statusBarHeightId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                                layoutParams.height = this.getResources().getDimensionPixelSize(statusBarHeightId);
                                space.setLayoutParams(layoutParams);
                                MenuItemBinding playMenu = (MenuItemBinding) binding.play;
                                playMenu.title.setText(R.string.pet_menu);
                                // The arguments are the left, top, right and bottom drawables,
                                // where 0 means none: each row gets its own icon on the left and
                                // the shared play_in drawable on the right.
                                playMenu.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pet_play, 0, R.drawable.play_in, 0);
                                playMenu.getRoot().setOnClickListener(new PlayEntryClickListener(this, 0));
                                MenuItemBinding yuanqiMenu = (MenuItemBinding) binding.yuanqi;
                                yuanqiMenu.title.setText(R.string.yuanqi_stone);
                                yuanqiMenu.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yuanqi, 0, R.drawable.play_in, 0);
                                yuanqiMenu.getRoot().setOnClickListener(new PlayClickListener(this, 1));
                                MenuItemBinding yuanqiFactoryMenu = (MenuItemBinding) binding.yuanqiFactory;
                                yuanqiFactoryMenu.title.setText(R.string.factory_title);
                                yuanqiFactoryMenu.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yuanqi_factory, 0, R.drawable.play_in, 0);
                                yuanqiFactoryMenu.getRoot().setOnClickListener(new ClickDispatcher(this, 28));
                                MenuItemBinding wallpaperMenu = (MenuItemBinding) binding.wallpaper;
                                wallpaperMenu.title.setText(R.string.title_pets_wallpaper);
                                wallpaperMenu.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pet_wallpaper, 0, R.drawable.play_in, 0);
                                wallpaperMenu.getRoot().setOnClickListener(new PlayClickListener(this, 2));
                                MenuItemBinding avatarMenu = (MenuItemBinding) binding.image;
                                avatarMenu.title.setText(R.string.title_pets_avatar);
                                avatarMenu.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pet_image, 0, R.drawable.play_in, 0);
                                avatarMenu.getRoot().setOnClickListener(new PlayEntryClickListener(this, 1));
                                // Returning here skips the throw below, which is reached only when
                                // some lookup returned null.
                                return;
                            }
                            missingId = R.id.yuanqi_factory;
                        } else {
                            missingId = R.id.yuanqi;
                        }
                    } else {
                        missingId = R.id.wallpaper;
                    }
                } else {
                    missingId = R.id.title_bar;
                }
            } else {
                missingId = R.id.play;
            }
        }
        // getResourceName yields the full package:type/name form, so the message ends in
        // ":id/play" when the play row is absent.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Set to 0 by the static initializer below, once when the class loads.
     */
    public static final int DEFAULT_FLAG;

    /**
     * Public handle to the bound views; it is null until onCreate has found every required child.
     */
    public ActivityPlayBinding viewBinding;

    static {
        int value = 0;
        DEFAULT_FLAG = value;
    }
}

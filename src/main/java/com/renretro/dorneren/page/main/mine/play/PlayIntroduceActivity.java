/*
 * Shows an illustrated guide chosen by the launching intent's action. After making the status bar
 * transparent with content drawn beneath it, onCreate requires a RecyclerView and a title bar in
 * the inflated layout and throws a NullPointerException naming the first one missing. The action
 * is read twice: once to pick the title string and once to pick a list of IntroItems, each pairing
 * a drawable with a string. A null or unrecognised action falls back to the pet-play title and
 * items in both places, and the chosen list goes to PetIntroAdapter in a vertical list with
 * spacing between rows.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

import java.util.List;

import app.dorneren.async.IntroduceClickListener;
import app.reward.DimensionUtils;
import app.reward.IntroItem;
import app.reward.PetIntroAdapter;
import app.reward.SpaceItemDecoration;
import app.reward.TitleBarBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
public final class PlayIntroduceActivity extends AppCompatActivity {
    public PlayIntroduceActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // These are the same flags as the play menu: layout-stable plus layout-fullscreen, with
        // the light-status-bar flag added from API 23, where it exists.
        int flags = 1280;
        if (Build.VERSION.SDK_INT >= 23) {
            flags = 9472;
        }

        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(0);
        View root = this.getLayoutInflater().inflate(R.layout.activity_play_introduce, null, false);
        // Id reported when a required child view is missing from the layout
        int missingId = R.id.content;
        // missingId starts as content and is switched to title_bar just before that lookup, so
        // whichever lookup returns null is the one named in the exception.
        RecyclerView content = (RecyclerView) ViewBindings.findChildViewById(root, R.id.content);
        if (content != null) {
            missingId = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(root, R.id.title_bar);
            if (titleBarView != null) {
                TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                this.setContentView((LinearLayout) root);
                TextView titleText = titleBar.titleView;

                String title;
                String action;
                // Each matching case assigns title and breaks out of the labelled block, skipping
                // the fallback; a null action or an unmatched string drops through to it. For
                // example, action YUANQI gives the yuanqi_stone title.
                titleLookup: {
                    action = this.getIntent().getAction();
                    if (action != null) {
                        switch (action) {
                            case "com.renretro.beautify.collection.pets.action.PET_PLAY":
                                title = this.getString(R.string.pet_menu);
                                break titleLookup;
                            case "com.renretro.beautify.collection.pets.action.PET_AVATAR":
                                title = this.getString(R.string.title_pets_avatar);
                                break titleLookup;
                            case "com.renretro.beautify.collection.pets.action.YUANQI":
                                title = this.getString(R.string.yuanqi_stone);
                                break titleLookup;
                            case "com.renretro.beautify.collection.pets.action.PET_WALLPAPER":
                                title = this.getString(R.string.title_pets_wallpaper);
                                break titleLookup;
                            case "com.renretro.beautify.collection.pets.action.YUANQI_FACTORY":
                                title = this.getString(R.string.factory_title);
                                break titleLookup;
                            default:
                                break;
                        }
                    }

                    // This is reached only when no case matched, so an intent without one of the
                    // five actions gets the pet-menu title.
                    title = this.getString(R.string.pet_menu);
                }

                titleText.setText(title);
                titleBar.backButton.setOnClickListener(new IntroduceClickListener(this, 5));
                Space space = (Space) titleBar.statusBarSpace;
                ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
                int statusBarHeightId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // The platform status_bar_height dimension, looked up by name, sizes the spacer so
                // the title stays below the transparent status bar.
                layoutParams.height = this.getResources().getDimensionPixelSize(statusBarHeightId);
                space.setLayoutParams(layoutParams);
                // Stays null unless the second switch matches; null is what selects the default
                // list below.
                List introItems = null;
                // The action is read again rather than reusing the first switch's result, so both
                // switches must list the same five actions for the title and items to agree.
                action = this.getIntent().getAction();
                if (action != null) {
                    List picList;
                    switch (action) {
                        case "com.renretro.beautify.collection.pets.action.PET_PLAY":
                            // Pet play has five steps; the lists for avatar, yuanqi, wallpaper and
                            // factory hold four, two, three and three items.
                            picList = CollectionsKt.listOf(new IntroItem[]{new IntroItem(R.drawable.pet_play_1, R.string.click_talk), new IntroItem(R.drawable.pet_play_2, R.string.guide_show_skill), new IntroItem(R.drawable.pet_play_3, R.string.guide_bug_skin), new IntroItem(R.drawable.pet_play_4, R.string.guide_show_finger_effect), new IntroItem(R.drawable.pet_play_5, R.string.guide_more)});
                            introItems = picList;
                            break;
                        case "com.renretro.beautify.collection.pets.action.PET_AVATAR":
                            picList = CollectionsKt.listOf(new IntroItem[]{new IntroItem(R.drawable.pet_image_1, R.string.avatar_context), new IntroItem(R.drawable.pet_image_2, R.string.avatar_buy), new IntroItem(R.drawable.pet_image_3, R.string.avatar_usage), new IntroItem(R.drawable.pet_image_4, R.string.avatar_more)});
                            introItems = picList;
                            break;
                        case "com.renretro.beautify.collection.pets.action.YUANQI":
                            picList = CollectionsKt.listOf(new IntroItem[]{new IntroItem(R.drawable.yuanqi_1, R.string.yuanqi_stone_usage_1), new IntroItem(R.drawable.yuanqi_2, R.string.yuanqi_stone_usage_2)});
                            introItems = picList;
                            break;
                        case "com.renretro.beautify.collection.pets.action.PET_WALLPAPER":
                            picList = CollectionsKt.listOf(new IntroItem[]{new IntroItem(R.drawable.pet_wallpaper_1, R.string.wallpaper_context), new IntroItem(R.drawable.pet_wallpaper_2, R.string.wallpaper_buy), new IntroItem(R.drawable.pet_wallpaper_3, R.string.wallpaper_more)});
                            introItems = picList;
                            break;
                        case "com.renretro.beautify.collection.pets.action.YUANQI_FACTORY":
                            picList = CollectionsKt.listOf(new IntroItem[]{new IntroItem(R.drawable.yuanqi_factory_1, R.string.factory_rule), new IntroItem(R.drawable.yuanqi_factory_2, R.string.factory_upgrade), new IntroItem(R.drawable.yuanqi_factory_3, R.string.factory_tips)});
                            introItems = picList;
                            break;
                        default:
                            break;
                    }
                }

                if (introItems == null) {
                    // Duplicates the PET_PLAY list, so the default items match the default
                    // pet-menu title chosen above.
                    introItems = CollectionsKt.listOf(new IntroItem[]{new IntroItem(R.drawable.pet_play_1, R.string.click_talk), new IntroItem(R.drawable.pet_play_2, R.string.guide_show_skill), new IntroItem(R.drawable.pet_play_3, R.string.guide_bug_skin), new IntroItem(R.drawable.pet_play_4, R.string.guide_show_finger_effect), new IntroItem(R.drawable.pet_play_5, R.string.guide_more)});
                }

                List data = introItems;
                // LinearLayoutManager defaults to vertical orientation, so the guide items stack
                // top to bottom.
                content.setLayoutManager(new LinearLayoutManager(this.getBaseContext()));
                // The cast truncates toPixels' non-integer result toward zero before
                // SpaceItemDecoration receives it as the row spacing.
                content.addItemDecoration(new SpaceItemDecoration((int) DimensionUtils.toPixels(1, 15, 0.5F)));
                content.setAdapter(new PetIntroAdapter(data));
                return;
            }
        }
        // Reached only when the content or title-bar lookup returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Set to 0 by the static initializer below.
     */
    public static final int DEFAULT_FLAG;

    static {
        int value = 0;
        DEFAULT_FLAG = value;
    }
}

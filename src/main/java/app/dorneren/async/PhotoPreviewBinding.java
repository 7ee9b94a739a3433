/*
 * Gives typed access to the views of the activity_photo_preview layout. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and then hands the root to
 * bind. bind looks up each required child by id and builds the binding only when all six are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_photo_preview layout.
 */
public final class PhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnBottom;

    @NonNull
    public final FrameLayout loading;

    /**
     * Holds the same FrameLayout as loading, because the constructor has no separate argument for
     * it. Hiding loadingLayout, as the ten-second unlock timeout does, therefore hides loading.
     */
    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final ImageView titleBarBack;

    @NonNull
    public final TextView titleBarTitle;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * bind passes the found views in this order, one per id it looks up. No argument is taken for
     * loadingLayout.
     */
    public PhotoPreviewBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView btnBottom,
            @NonNull FrameLayout loading,
            @NonNull FrameLayout titleBar,
            @NonNull ImageView titleBarBack,
            @NonNull TextView titleBarTitle,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.loading = loading;
        this.loadingLayout = loading;
        this.titleBar = titleBar;
        this.titleBarBack = titleBarBack;
        this.titleBarTitle = titleBarTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root gets layout params from the
        // parent without being added yet. When attachToParent is true, parent must not be null, or
        // addView below throws.
        View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoPreviewBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw after it. The return
        // inside runs only when every lookup has succeeded.
        missingId: {
            id = R.id.btn_bottom;
            AppCompatTextView btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.title_bar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_back;
            ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBack == null) {
                break missingId;
            }

            id = R.id.title_bar_title;
            TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (titleBarTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout, or this cast throws a ClassCastException.
            return new PhotoPreviewBinding((FrameLayout) rootView,
                    btnBottom, loading, titleBar, titleBarBack, titleBarTitle, viewpager);
        }
        // getResourceName turns the failed id into its full resource name. The exception message
        // then shows the view's name, not its bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

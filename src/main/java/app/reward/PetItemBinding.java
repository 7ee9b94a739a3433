/*
 * Holds the views of one item layout so callers reach them as fields instead of repeated
 * findViewById calls; getRoot hands back the outer FrameLayout.
 */
package app.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renretro.dorneren.view.RoundImageView;

public final class PetItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final FrameLayout avatarFrame;
    /**
     * A RoundImageView, the app's own image view type, rather than a platform ImageView.
     */
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView statusText;

    public PetItemBinding(@NonNull FrameLayout rootView,
                           @NonNull ConstraintLayout containerLayout,
                           @NonNull TextView nameText,
                           @NonNull FrameLayout avatarFrame,
                           @NonNull RoundImageView avatarImage,
                           @NonNull TextView priceText,
                           @NonNull TextView levelText,
                           @NonNull TextView statusText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.priceText = priceText;
        this.levelText = levelText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView, the FrameLayout passed first to the constructor, as the item's top
        // view.
        return rootView;
    }
}

/*
 * Keeps typed references to the views of one pet row layout, with a ConstraintLayout as the root
 * that ViewBinding callers receive.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renretro.dorneren.view.RoundImageView;

public final class PetItemBinding2 implements ViewBinding {
    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The caller must pass views that are already found in the same inflated layout, because the
     * fields keep exactly these references.
     */
    public PetItemBinding2(@NonNull ConstraintLayout root, @NonNull RoundImageView avatar,
        @NonNull LinearLayout infoContainer, @NonNull ImageView badge, @NonNull TextView nameText,
        @NonNull ImageView iconView) {
      this.root = root;
      this.avatar = avatar;
      this.badge = badge;
      this.nameText = nameText;
      this.iconView = iconView;
    }

    /**
     * Returns the layout given to the constructor, which the hosting code treats as the top view
     * of the row.
     */
    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }

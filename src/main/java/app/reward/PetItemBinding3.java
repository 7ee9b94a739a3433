/*
 * View binding for an item in a ConstraintLayout: a rounded avatar image, name and description
 * text views, and a footer held as a nested TitleBarBinding rather than a view.
 */
package app.reward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renretro.dorneren.view.RoundImageView;

public final class PetItemBinding3 implements ViewBinding {
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TitleBarBinding footer;
    @NonNull
    public final TextView name;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView description;

    /**
     * The two TextView arguments bind in order, the first to name and the second to description.
     */
    public PetItemBinding3(@NonNull ConstraintLayout constraintLayout, @NonNull RoundImageView roundImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TitleBarBinding titleBarBinding) {
        this.root = constraintLayout;
        this.avatar = roundImageView;
        this.name = textView;
        this.description = textView2;
        this.footer = titleBarBinding;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

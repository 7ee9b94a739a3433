/*
 * View binding for a pet dialog layout that keeps typed references to its containers, texts, a
 * ConstraintLayout Flow helper and six nested item bindings, so callers reach them without id
 * lookups.
 */
package app.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PetDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ItemBinding item2;

    @NonNull
    public final ItemBinding item3;

    @NonNull
    public final ItemBinding item4;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ItemBinding item1;

    @NonNull
    public final ItemBinding item5;

    @NonNull
    public final ItemBinding item6;

    @NonNull
    public final Flow flow;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    /**
     * Arguments map to fields by position: the first ConstraintLayout is root and the second
     * content, the first two TextViews become title and message, the six item bindings become
     * item1 to item6 in order, and the last TextView is label.
     */
    public PetDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
            @NonNull View view, @NonNull FrameLayout frameLayout, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull ItemBinding itemBinding, @NonNull ItemBinding itemBinding2,
            @NonNull ItemBinding itemBinding3, @NonNull ItemBinding itemBinding4, @NonNull ItemBinding itemBinding5,
            @NonNull ItemBinding itemBinding6, @NonNull Flow flow, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull ImageView imageView) {
        this.root = constraintLayout;
        this.content = constraintLayout2;
        // The FrameLayout sits between the generic View and the title text in the argument list,
        // so reordering the parameters silently mismatches fields.
        this.frame = frameLayout;
        this.title = textView;
        this.message = textView2;
        this.item1 = itemBinding;
        this.item2 = itemBinding2;
        this.item3 = itemBinding3;
        this.item4 = itemBinding4;
        this.item5 = itemBinding5;
        this.item6 = itemBinding6;
        // The Flow helper lays out the views it references in a chain or grid; it is kept as
        // passed.
        this.flow = flow;
        this.label = textView6;
    }

    /**
     * Returns the outer ConstraintLayout, not the inner content layout, since the outer one is
     * what gets attached as the dialog's view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

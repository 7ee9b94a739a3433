/*
 * Holds typed references to the views of a pet screen layout. Each field is final and set once in
 * the constructor. getRoot hands the LinearLayout back as the root view.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PetLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Arguments are positional, and their order does not follow the field order: iconImage is
     * third and dateText fourth, and listView comes before labelText. A caller must match this
     * parameter list exactly, or views end up in the wrong fields.
     */
    public PetLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView countText,
                             @NonNull ImageView iconImage, @NonNull TextView dateText,
                             @NonNull ImageView extraImage2, @NonNull RecyclerView listView,
                             @NonNull TextView labelText, @NonNull TextView extraText1,
                             @NonNull ConstraintLayout panelLayout, @NonNull TextView extraText2,
                             @NonNull TextView hintText, @NonNull ImageView extraImage1,
                             @NonNull TextView extraText3, @NonNull ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.dateText = dateText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.panelLayout = panelLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the rootLayout argument itself, not a new view.
        return this.rootLayout;
    }
}

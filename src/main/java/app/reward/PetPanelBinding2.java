/*
 * View binding for a panel under a ConstraintLayout root, exposing title, subtitle and label text,
 * three images (icon, avatar, badge) and a RecyclerView list through final fields; getRoot returns
 * the root.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PetPanelBinding2 implements ViewBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout root;

    /**
     * TextView arguments map in order to title, subtitle and label, and ImageView arguments in
     * order to icon, avatar and badge; the list is the only RecyclerView argument. Mixing up two
     * arguments of the same type compiles but binds the wrong view.
     */
    public PetPanelBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull View view, @NonNull View view2, @NonNull LinearLayoutCompat linearLayoutCompat) {
        this.root = constraintLayout;
        this.title = textView;
        this.list = recyclerView;
        this.subtitle = textView2;
        this.icon = imageView;
        this.avatar = imageView2;
        this.badge = imageView3;
        this.label = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

/*
 * View binding for a layout with a custom MyConstraintLayout root holding a RecyclerView, an
 * ImageView and a TextView. Callers reach these views through fields instead of repeated lookups,
 * and getRoot returns the root as the ViewBinding contract requires.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renretro.dorneren.page.function.habit.my.view.MyConstraintLayout;

public final class MyLayoutBinding implements ViewBinding {
    @NonNull
    public final MyConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public MyLayoutBinding(
            @NonNull MyConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull MyConstraintLayout layout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

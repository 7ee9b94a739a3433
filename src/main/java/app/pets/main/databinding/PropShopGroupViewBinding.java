/*
 * Holds the layout_prop_shop_group_view root with its group-name label and the RecyclerView for
 * that group's props. Callers pass views they already hold to the public constructor, and getRoot
 * returns the LinearLayout given there.
 */
package app.pets.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout_prop_shop_group_view layout.
 */
public final class PropShopGroupViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerPropGroup;
    @NonNull
    public final TextView tvGroupName;

    public PropShopGroupViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerPropGroup,
            @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.recyclerPropGroup = recyclerPropGroup;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

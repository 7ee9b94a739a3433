/*
 * Gives typed access to the views of the item_main_pets row, either by inflating the layout or by
 * binding an existing view. Both inflate overloads inflate without attaching and then go through
 * bind. bind looks up every required child and throws if one is missing, so a returned binding has
 * all its fields set.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the item_main_pets layout.
 */
public final class ItemMainPetsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind passes the root view here too, so container and rootView are the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconHave;

    @NonNull
    public final ImageView imgPets;

    @NonNull
    public final TextView tvPetsName;

    public ItemMainPetsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView iconHave,
            @NonNull ImageView imgPets,
            @NonNull TextView tvPetsName) {
        this.rootView = rootView;
        this.container = container;
        this.iconHave = iconHave;
        this.imgPets = imgPets;
        this.tvPetsName = tvPetsName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainPetsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainPetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attach false gives the root that parent's layout params
        // while keeping the returned view the row root that bind needs. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_main_pets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainPetsBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.icon_have;
            ImageView iconHave = ViewBindings.findChildViewById(rootView, id);
            if (iconHave == null) {
                break missingId;
            }

            id = R.id.img_pets;
            ImageView imgPets = ViewBindings.findChildViewById(rootView, id);
            if (imgPets == null) {
                break missingId;
            }

            id = R.id.tv_pets_name;
            TextView tvPetsName = ViewBindings.findChildViewById(rootView, id);
            if (tvPetsName == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; any other root type fails here with
            // ClassCastException.
            return new ItemMainPetsBinding((ConstraintLayout) rootView,
                    (ConstraintLayout) rootView, iconHave, imgPets, tvPetsName);
        }
        // Reached only through break, so id holds the first id that was not found. For example, if
        // icon_have is found but img_pets is not, the message names img_pets.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

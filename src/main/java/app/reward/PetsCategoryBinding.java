/*
 * Gives typed access to the category page's list and to the stub shown in its place when it is
 * empty. inflate builds the layout and passes the root to bind. bind looks up both children and
 * either returns a binding or throws a NullPointerException that names the first one missing.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the fragment_pets_category layout.
 */
public final class PetsCategoryBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the root is reached only through getRoot as a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView categoryPetsLists;

    /**
     * Once a ViewStub is inflated it removes itself from its parent, so after that this reference
     * no longer points at a view in the hierarchy.
     */
    @NonNull
    public final ViewStub emptyStub;

    private PetsCategoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView categoryPetsLists,
            @NonNull ViewStub emptyStub) {
        this.rootView = rootView;
        this.categoryPetsLists = categoryPetsLists;
        this.emptyStub = emptyStub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetsCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the root itself; when attachToParent is
        // true it is added afterwards, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_pets_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetsCategoryBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // The list is checked before the stub, so when both are absent the error names
        // category_pets_lists.
        missingId: {
            id = R.id.category_pets_lists;
            RecyclerView categoryPetsLists = ViewBindings.findChildViewById(rootView, id);
            if (categoryPetsLists == null) {
                break missingId;
            }

            id = R.id.empty_stub;
            ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStub == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new PetsCategoryBinding((ConstraintLayout) rootView,
                    categoryPetsLists, emptyStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

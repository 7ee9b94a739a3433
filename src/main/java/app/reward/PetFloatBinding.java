/*
 * Wraps the floating_pet_actions view tree: a FrameLayout root holding the FloatingActionMenu
 * found under R.id.menu. Both inflate overloads end in bind, which looks the menu up, casts the
 * root and builds the binding; a root without the menu throws NullPointerException instead of
 * returning a half-filled binding.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;

/**
 * Binding for the floating_pet_actions layout.
 */
public final class PetFloatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionMenu menu;

    private PetFloatBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionMenu menu) {
        this.rootView = rootView;
        this.menu = menu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetFloatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when asked, the root is added afterwards, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.floating_pet_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetFloatBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.menu;
            FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new PetFloatBinding((FrameLayout) rootView, menu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

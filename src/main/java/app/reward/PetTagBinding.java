/*
 * Gives typed access to the thirteen views of the floating pet layout, among them a floating
 * action menu, six floating action buttons, the pet image and two labels. inflate builds the view
 * tree and always hands its root to bind. bind finds each child by id in a fixed order and either
 * returns a filled binding or stops at the first id it cannot find and throws with that id's name.
 * Callers reach the views through the final fields once bind has returned.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.pet.floatingaction.FloatingActionButton;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;

/**
 * Binding for the floating_pet_actions layout.
 */
public final class PetTagBinding implements ViewBinding {
    /**
     * The layout's own root, cast to FrameLayout in bind; getRoot returns this same field.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView bottomLabel;

    @NonNull
    public final FloatingActionButton effect;

    @NonNull
    public final FrameLayout guide;

    @NonNull
    public final FloatingActionButton home;

    @NonNull
    public final FloatingActionMenu menu;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final ImageView petImage;

    @NonNull
    public final FloatingActionButton setting;

    @NonNull
    public final FloatingActionButton skill;

    @NonNull
    public final FloatingActionButton todoButton;

    @NonNull
    public final FloatingActionButton toggle;

    @NonNull
    public final TextView topLabel;

    /**
     * Private, so instances come only from bind, after it has found every argument.
     */
    private PetTagBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView bottomLabel,
            @NonNull FloatingActionButton effect,
            @NonNull FrameLayout guide,
            @NonNull FloatingActionButton home,
            @NonNull FloatingActionMenu menu,
            @NonNull FrameLayout overlay,
            @NonNull ImageView petImage,
            @NonNull FloatingActionButton setting,
            @NonNull FloatingActionButton skill,
            @NonNull FloatingActionButton todoButton,
            @NonNull FloatingActionButton toggle,
            @NonNull TextView topLabel) {
        this.rootView = rootView;
        this.bottomLabel = bottomLabel;
        this.effect = effect;
        this.guide = guide;
        this.home = home;
        this.menu = menu;
        this.overlay = overlay;
        this.petImage = petImage;
        this.setting = setting;
        this.skill = skill;
        this.todoButton = todoButton;
        this.toggle = toggle;
        this.topLabel = topLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachToRoot false lets the inflater build the root's
        // layout params from that parent, and it still returns the inflated root itself rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.floating_pet_actions, parent, false);
        // A parent must be given whenever attachToParent is true, since addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetTagBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A failed lookup breaks out of this labeled block, which skips the return below and falls
        // through to the throw with id still holding the resource that was not found.
        missingId: {
            id = R.id.bottom_label;
            TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
            if (bottomLabel == null) {
                break missingId;
            }

            id = R.id.effect;
            FloatingActionButton effect = ViewBindings.findChildViewById(rootView, id);
            if (effect == null) {
                break missingId;
            }

            id = R.id.guide;
            FrameLayout guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.home;
            FloatingActionButton home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.menu;
            FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.overlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.pet_image;
            ImageView petImage = ViewBindings.findChildViewById(rootView, id);
            if (petImage == null) {
                break missingId;
            }

            id = R.id.setting;
            FloatingActionButton setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.skill;
            FloatingActionButton skill = ViewBindings.findChildViewById(rootView, id);
            if (skill == null) {
                break missingId;
            }

            id = R.id.todo_button;
            FloatingActionButton todoButton = ViewBindings.findChildViewById(rootView, id);
            if (todoButton == null) {
                break missingId;
            }

            id = R.id.toggle;
            FloatingActionButton toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.top_label;
            TextView topLabel = ViewBindings.findChildViewById(rootView, id);
            if (topLabel == null) {
                break missingId;
            }

            // The root must be a FrameLayout; a layout whose root has another type fails here with
            // ClassCastException, not with the missing-view error.
            return new PetTagBinding((FrameLayout) rootView,
                    bottomLabel, effect, guide, home, menu, overlay, petImage, setting, skill,
                    todoButton, toggle, topLabel);
        }
        // getResourceName gives the id's full resource name, so a layout without the top label
        // produces a message naming top_label.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here with an exception means a layout that lacks a required view is caught at
        // bind time, instead of when one of the fields is later read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

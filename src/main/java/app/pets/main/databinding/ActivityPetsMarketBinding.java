/*
 * Holds the activity_pets_market layout's root, its pets RecyclerView and the title bar's own
 * binding. The inflate overloads inflate without attaching, add the view to the parent when asked,
 * then call bind. bind finds each child by id, wraps the title bar's included layout through
 * TitleBarBinding.bind, and returns the binding. A missing child raises a NullPointerException
 * naming its id.
 */
package app.pets.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.reward.TitleBarBinding;
import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_pets_market layout.
 */
public final class ActivityPetsMarketBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerPetsMarket;

    @NonNull
    public final TitleBarBinding titleBar;

    public ActivityPetsMarketBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerPetsMarket,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.recyclerPetsMarket = recyclerPetsMarket;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetsMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetsMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params; a true attachToParent
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.activity_pets_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetsMarketBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.recycler_pets_market;
            RecyclerView recyclerPetsMarket = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPetsMarket == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The title bar is an included layout, so its view is wrapped in its own binding
            // rather than kept as a plain view.
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPetsMarketBinding((LinearLayout) rootView,
                    recyclerPetsMarket, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

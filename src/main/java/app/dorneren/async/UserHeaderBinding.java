/*
 * Holds typed references to the user_info_panel layout's root and four child views, so callers
 * avoid repeated findViewById calls. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent when asked, then pass it to bind. bind looks up each required child by
 * id and builds the binding through the private constructor. A missing child stops binding with a
 * NullPointerException naming that id, and a root that is not a ConstraintLayout fails the cast in
 * bind.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.view.RoundImageView;

/**
 * Binding for the user_info_panel layout.
 */
public final class UserHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final LinearLayout layoutCoins;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivCoin;

    private UserHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivAvatar,
            @NonNull LinearLayout layoutCoins,
            @NonNull ImageView ivVip,
            @NonNull ImageView ivCoin) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.layoutCoins = layoutCoins;
        this.ivVip = ivVip;
        this.ivCoin = ivCoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the panel is neither attached nor
        // given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the panel itself, not the parent, so bind
        // always receives the panel; a given parent still supplies layout params. Attaching is
        // done by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.user_info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserHeaderBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // The labelled block lets every failed lookup jump to one shared throw; only a complete
        // set of views reaches the return inside it.
        missingId: {
            id = R.id.avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.balance_view;
            LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoins == null) {
                break missingId;
            }

            id = R.id.be_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            return new UserHeaderBinding((ConstraintLayout) rootView,
                    ivAvatar, layoutCoins, ivVip, ivCoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

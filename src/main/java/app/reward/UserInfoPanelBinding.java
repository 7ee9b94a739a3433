/*
 * Holds typed references to the user info panel's root ConstraintLayout and its five child views:
 * avatar, balance row, the beVip image, count text and icon. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks each child up by id in a fixed order and
 * constructs the binding only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
public final class UserInfoPanelBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, the ViewBinding entry point.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final LinearLayout balanceView;

    @NonNull
    public final ImageView beVip;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView icon;

    /**
     * Public, so a caller holding the six views can build a binding without the lookups in bind;
     * nothing here checks them against the layout.
     */
    public UserInfoPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatar,
            @NonNull LinearLayout balanceView,
            @NonNull ImageView beVip,
            @NonNull TextView count,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.balanceView = balanceView;
        this.beVip = beVip;
        this.count = count;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params; the root is
        // attached next only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.user_info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoPanelBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any break out of this block skips the return and falls through to the throw below, with
        // id still holding the id of the failed lookup.
        missingId: {
            id = R.id.avatar;
            RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.balance_view;
            LinearLayout balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }

            id = R.id.be_vip;
            ImageView beVip = ViewBindings.findChildViewById(rootView, id);
            if (beVip == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new UserInfoPanelBinding((ConstraintLayout) rootView,
                    avatar, balanceView, beVip, count, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

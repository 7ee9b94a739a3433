/*
 * Binds the fragment_book layout: inflate builds the view tree and bind looks up its twelve
 * required children by id, throwing with the first missing child's resource name. The fields
 * expose the network error stub, the recharge text, the list, the status bar space, the user's
 * avatar, name, gold balance and count, and the VIP tip.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.view.RoundImageView;

/**
 * Binding for the fragment_book layout.
 */
public final class FragmentBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ViewStub is replaced in the tree when inflated, so this field keeps referring to the stub,
     * not the view it inflates.
     */
    @NonNull
    public final ViewStub networkError;

    @NonNull
    public final TextView recharge;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final Space spaceStatusbar;

    @NonNull
    public final RoundImageView userAvatar;

    @NonNull
    public final LinearLayout userGoldBalance;

    @NonNull
    public final TextView userGoldCount;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView vipImageTip;

    /**
     * Parameter order matches the call at the end of bind; changing one means changing both.
     */
    public FragmentBookBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View head,
            @NonNull ViewStub networkError,
            @NonNull TextView recharge,
            @NonNull RecyclerView rv,
            @NonNull Space spaceStatusbar,
            @NonNull RoundImageView userAvatar,
            @NonNull View userAvatarLeft,
            @NonNull FrameLayout userGold,
            @NonNull LinearLayout userGoldBalance,
            @NonNull TextView userGoldCount,
            @NonNull TextView userName,
            @NonNull ImageView vipImageTip) {
        this.rootView = rootView;
        this.networkError = networkError;
        this.recharge = recharge;
        this.rv = rv;
        this.spaceStatusbar = spaceStatusbar;
        this.userAvatar = userAvatar;
        this.userGoldBalance = userGoldBalance;
        this.userGoldCount = userGoldCount;
        this.userName = userName;
        this.vipImageTip = vipImageTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone with no parent, leaving the root's layout params to whoever adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false and the root is added by hand, since inflating with attach true would
        // return the parent instead of the root bind needs.
        View root = inflater.inflate(R.layout.fragment_book, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the ids up in a fixed order; the first one missing ends the search, so the exception
     * names only that one even if others are also absent.
     */
    @NonNull
    public static FragmentBookBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each break skips the return, so code after the block runs only after a failed lookup,
        // with id still set to that view's id.
        missingId: {
            id = R.id.head;
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.network_error;
            // A ViewStub removes itself from the tree once inflated, so this lookup finds it only
            // before the stub has been inflated.
            ViewStub networkError = ViewBindings.findChildViewById(rootView, id);
            if (networkError == null) {
                break missingId;
            }

            id = R.id.recharge;
            TextView recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.rv;
            // The list's adapter and layout manager are not set here; the binding only finds the
            // view.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.space_statusbar;
            Space spaceStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusbar == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            // findChildViewById casts to the requested type, so a view under user_avatar that is
            // not a RoundImageView throws here rather than returning null.
            RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_avatar_left;
            View userAvatarLeft = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarLeft == null) {
                break missingId;
            }

            id = R.id.user_gold;
            FrameLayout userGold = ViewBindings.findChildViewById(rootView, id);
            if (userGold == null) {
                break missingId;
            }

            id = R.id.user_gold_balance;
            LinearLayout userGoldBalance = ViewBindings.findChildViewById(rootView, id);
            if (userGoldBalance == null) {
                break missingId;
            }

            id = R.id.user_gold_count;
            TextView userGoldCount = ViewBindings.findChildViewById(rootView, id);
            if (userGoldCount == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.vip_image_tip;
            ImageView vipImageTip = ViewBindings.findChildViewById(rootView, id);
            if (vipImageTip == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; the cast throws otherwise.
            return new FragmentBookBinding((ConstraintLayout) rootView,
                    head, networkError, recharge, rv, spaceStatusbar, userAvatar, userAvatarLeft,
                    userGold, userGoldBalance, userGoldCount, userName, vipImageTip);
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

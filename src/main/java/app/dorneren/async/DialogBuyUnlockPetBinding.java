/*
 * Builds the binding of the unlock-pet purchase dialog from inflated or existing views. inflate
 * loads dialog_buy_unlock_pet and hands the root to bind. bind looks up eight child views in a
 * fixed order and stops at the first one it cannot find, naming its resource in the error. Only
 * the root and the watch-video text are kept for callers; the other seven views only have to
 * exist.
 */
package app.dorneren.async;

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
 * Binding for the dialog_buy_unlock_pet layout.
 */
public final class DialogBuyUnlockPetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageWatchVideo;

    /**
     * Receives all eight child views but stores only rootView and messageWatchVideo, so buyYuanqi,
     * close, confirm, icon, message, messageIcon and skillAmount cannot be reached through this
     * binding.
     */
    public DialogBuyUnlockPetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView buyYuanqi,
            @NonNull ImageView close,
            @NonNull TextView confirm,
            @NonNull ImageView icon,
            @NonNull TextView message,
            @NonNull ImageView messageIcon,
            @NonNull TextView messageWatchVideo,
            @NonNull TextView skillAmount) {
        this.rootView = rootView;
        this.messageWatchVideo = messageWatchVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyUnlockPetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyUnlockPetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view gets the parent's layout params without being added;
        // addView below attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_buy_unlock_pet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyUnlockPetBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // The labeled block sends every failed lookup to one shared error path, and reaching the
        // return inside it means all eight views were found. For example, if close is absent, id
        // still holds R.id.close at the break, so the message names that resource.
        missingId: {
            id = R.id.buy_yuanqi;
            TextView buyYuanqi = ViewBindings.findChildViewById(rootView, id);
            if (buyYuanqi == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.message_icon;
            ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageIcon == null) {
                break missingId;
            }

            id = R.id.message_watch_video;
            TextView messageWatchVideo = ViewBindings.findChildViewById(rootView, id);
            if (messageWatchVideo == null) {
                break missingId;
            }

            id = R.id.skill_amount;
            TextView skillAmount = ViewBindings.findChildViewById(rootView, id);
            if (skillAmount == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DialogBuyUnlockPetBinding((ConstraintLayout) rootView,
                    buyYuanqi, close, confirm, icon, message, messageIcon, messageWatchVideo,
                    skillAmount);
        }
        // getResourceName turns the numeric id into its full package:type/name string, which makes
        // the exception readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

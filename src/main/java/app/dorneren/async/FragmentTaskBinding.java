/*
 * Binds the fragment_tasks layout: inflate builds the view tree, and bind resolves five required
 * children by id. It returns a binding exposing all five, or throws with the resource name of the
 * first missing id.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the fragment_tasks layout.
 */
public final class FragmentTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftVip;

    /**
     * Found under the id network_error; the final field keeps the stub object itself, so it does
     * not follow whatever view the stub is later replaced by.
     */
    @NonNull
    public final ViewStub networkErrorStub;

    @NonNull
    public final ImageView rightVip;

    @NonNull
    public final View vipBg;

    @NonNull
    public final TextView vipTitle;

    /**
     * Private, so instances come only through bind, which has already checked that every argument
     * was found.
     */
    private FragmentTaskBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView leftVip,
            @NonNull ViewStub networkErrorStub,
            @NonNull ImageView rightVip,
            @NonNull View vipBg,
            @NonNull TextView vipTitle) {
        this.rootView = rootView;
        this.leftVip = leftVip;
        this.networkErrorStub = networkErrorStub;
        this.rightVip = rightVip;
        this.vipBg = vipBg;
        this.vipTitle = vipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and only on
        // request.
        View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks left_vip, network_error, right_vip, vip_bg and vip_title in that order, then casts
     * rootView to ConstraintLayout, so a root of another type fails only after all five lookups
     * succeed.
     */
    @NonNull
    public static FragmentTaskBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.left_vip;
            ImageView leftVip = ViewBindings.findChildViewById(rootView, id);
            if (leftVip == null) {
                break missingId;
            }

            id = R.id.network_error;
            ViewStub networkErrorStub = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorStub == null) {
                break missingId;
            }

            id = R.id.right_vip;
            ImageView rightVip = ViewBindings.findChildViewById(rootView, id);
            if (rightVip == null) {
                break missingId;
            }

            id = R.id.vip_bg;
            View vipBg = ViewBindings.findChildViewById(rootView, id);
            if (vipBg == null) {
                break missingId;
            }

            id = R.id.vip_title;
            TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
            if (vipTitle == null) {
                break missingId;
            }

            return new FragmentTaskBinding((ConstraintLayout) rootView,
                    leftVip, networkErrorStub, rightVip, vipBg, vipTitle);
        }
        // Example: left_vip is found but network_error is not, so id holds R.id.network_error and
        // the message names that resource; right_vip and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

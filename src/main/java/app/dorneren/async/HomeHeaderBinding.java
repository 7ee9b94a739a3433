/*
 * Holds seven views of a check-in dialog layout under a LinearLayout root: views named btnClose
 * and btnSign, a sign record list, three texts and two ConstraintLayout areas. It has no inflate
 * or bind, so a caller that already holds the views builds it through the public constructor, with
 * no id lookup or null check.
 */
package app.dorneren.async;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the dialog_check_in layout.
 */
public final class HomeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnSign;

    @NonNull
    public final RecyclerView recyclerSignRecode;

    @NonNull
    public final TextView servenDays;

    @NonNull
    public final ConstraintLayout toBeVip;

    @NonNull
    public final TextView tvSignInfo;

    @NonNull
    public final ConstraintLayout vipEntry;

    /**
     * Arguments are matched by position only: vipEntry is filled from the vipParent argument, so
     * the caller must pass that container in the last slot.
     */
    public HomeHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView alreadyVip,
            @NonNull ImageView btnClose,
            @NonNull TextView btnSign,
            @NonNull ImageView crown,
            @NonNull RecyclerView recyclerSignRecode,
            @NonNull TextView servenDays,
            @NonNull TextView signTitle,
            @NonNull ConstraintLayout toBeVip,
            @NonNull TextView tvServenGolds,
            @NonNull TextView tvSignInfo,
            @NonNull ImageView vipIcon,
            @NonNull TextView vipInfo,
            @NonNull ConstraintLayout vipParent) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSign = btnSign;
        this.recyclerSignRecode = recyclerSignRecode;
        this.servenDays = servenDays;
        this.toBeVip = toBeVip;
        this.tvSignInfo = tvSignInfo;
        this.vipEntry = vipParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed first to the constructor, typed so callers need no cast.
        return rootView;
    }
}

/*
 * Ties the views of the activty_recharge layout to typed fields, with the included title bar
 * wrapped in its own TitleBarBinding. inflate builds the layout and passes its root to bind. bind
 * looks up 19 ids in a fixed order, turns the title bar view into a nested binding, and throws
 * with the first missing id's resource name. Only when every lookup succeeds does it call the
 * constructor, which keeps the pay tabs, the pager, the title bar and the two success views as
 * fields.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import app.reward.TitleBarBinding;
import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activty_recharge layout.
 */
public final class ActivityRechargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabPayChannel;

    /**
     * Built in bind from the view at title_bar, not taken from a single lookup.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final ViewPager2 vpPay;

    /**
     * Holds the view with id wxp_mi_ll_sub_success; the field name does not follow the id, so
     * match layout and code by the id.
     */
    @NonNull
    public final LinearLayoutCompat successLayout;

    /**
     * Holds the view with id wxp_success_close.
     */
    @NonNull
    public final AppCompatImageView successClose;

    /**
     * bind passes arguments by position in this order. Four AppCompatTextViews and four plain
     * Views sit among them, so a reorder on one side alone compiles and swaps views.
     */
    public ActivityRechargeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View content,
            @NonNull View contentTop,
            @NonNull ImageView contentTopHappy,
            @NonNull View contentTopTop,
            @NonNull TabLayout tabPayChannel,
            @NonNull TitleBarBinding titleBar,
            @NonNull LinearLayout tvSucTip1,
            @NonNull AppCompatTextView tvSucTip2,
            @NonNull AppCompatTextView tvSucTip3,
            @NonNull AppCompatTextView tvSucTip4,
            @NonNull AppCompatTextView tvSucTip5,
            @NonNull TextView tvTip,
            @NonNull View tvTipBottom,
            @NonNull ImageView tvTipLeft,
            @NonNull ImageView tvTipRight,
            @NonNull ImageView vipHat,
            @NonNull ViewPager2 vpPay,
            @NonNull LinearLayoutCompat successLayout,
            @NonNull AppCompatImageView successClose) {
        this.rootView = rootView;
        this.tabPayChannel = tabPayChannel;
        this.titleBar = titleBar;
        this.vpPay = vpPay;
        this.successLayout = successLayout;
        this.successClose = successClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout's root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource is named activty_recharge. The inflated view, not the parent, is the root
        // handed to bind.
        View root = inflater.inflate(R.layout.activty_recharge, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups must match their declared types or the assignment throws ClassCastException, and
     * rootView must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A failed lookup breaks to the throw below; the constructor is reached only after all 19
        // succeed.
        missingId: {
            id = R.id.content;
            // Typed as plain View, so any widget at content passes; content_top, content_top_top
            // and tv_tip_bottom are looked up the same way.
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_top;
            View contentTop = ViewBindings.findChildViewById(rootView, id);
            if (contentTop == null) {
                break missingId;
            }

            id = R.id.content_top_happy;
            ImageView contentTopHappy = ViewBindings.findChildViewById(rootView, id);
            if (contentTopHappy == null) {
                break missingId;
            }

            id = R.id.content_top_top;
            View contentTopTop = ViewBindings.findChildViewById(rootView, id);
            if (contentTopTop == null) {
                break missingId;
            }

            id = R.id.tab_pay_channel;
            TabLayout tabPayChannel = ViewBindings.findChildViewById(rootView, id);
            if (tabPayChannel == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The title bar is first checked like any other view, so its absence gives the usual
            // missing-view message.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Any exception from TitleBarBinding.bind passes straight out of this method rather
            // than through the labeled block and its message.
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

            id = R.id.tv_suc_tip1;
            LinearLayout tvSucTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSucTip1 == null) {
                break missingId;
            }

            id = R.id.tv_suc_tip2;
            AppCompatTextView tvSucTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSucTip2 == null) {
                break missingId;
            }

            id = R.id.tv_suc_tip3;
            AppCompatTextView tvSucTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSucTip3 == null) {
                break missingId;
            }

            id = R.id.tv_suc_tip4;
            AppCompatTextView tvSucTip4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSucTip4 == null) {
                break missingId;
            }

            id = R.id.tv_suc_tip5;
            AppCompatTextView tvSucTip5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSucTip5 == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_tip_bottom;
            View tvTipBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvTipBottom == null) {
                break missingId;
            }

            id = R.id.tv_tip_left;
            ImageView tvTipLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTipLeft == null) {
                break missingId;
            }

            id = R.id.tv_tip_right;
            ImageView tvTipRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTipRight == null) {
                break missingId;
            }

            id = R.id.vip_hat;
            ImageView vipHat = ViewBindings.findChildViewById(rootView, id);
            if (vipHat == null) {
                break missingId;
            }

            id = R.id.vp_pay;
            ViewPager2 vpPay = ViewBindings.findChildViewById(rootView, id);
            if (vpPay == null) {
                break missingId;
            }

            id = R.id.wxp_mi_ll_sub_success;
            LinearLayoutCompat successLayout = ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }

            // Last lookup; a failure here names wxp_success_close.
            id = R.id.wxp_success_close;
            AppCompatImageView successClose = ViewBindings.findChildViewById(rootView, id);
            if (successClose == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, with the nested titleBar in
            // place of the raw view.
            return new ActivityRechargeBinding((ConstraintLayout) rootView,
                    content, contentTop, contentTopHappy, contentTopTop, tabPayChannel, titleBar,
                    tvSucTip1, tvSucTip2, tvSucTip3, tvSucTip4, tvSucTip5, tvTip, tvTipBottom,
                    tvTipLeft, tvTipRight, vipHat, vpPay, successLayout, successClose);
        }
        // id still holds the failed lookup, so the message ends in that view's type/entry name,
        // such as id/vip_hat.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of inflate and bind get no compile-time prompt to handle a
        // mismatched layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

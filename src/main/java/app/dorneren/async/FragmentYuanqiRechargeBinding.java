/*
 * Binds the fragment_yuanqi_recharge layout. bind resolves seventeen required children by id in a
 * fixed order, wrapping six option views in their own OptionItemBinding as it goes. It either
 * returns a binding that exposes twelve of them plus the root, or throws with the first missing
 * id's resource name. The inflate overloads only create the view tree and call bind.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the fragment_yuanqi_recharge layout.
 */
public final class FragmentYuanqiRechargeBinding implements ViewBinding {
    /**
     * The layout's top view, stored after bind's cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout banner;

    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView number;

    /**
     * The six option fields each hold a separate OptionItemBinding built from its own view
     * (option1 to option6). Slots are reached one by one, not through a collection.
     */
    @NonNull
    public final OptionItemBinding option1;

    @NonNull
    public final OptionItemBinding option2;

    @NonNull
    public final OptionItemBinding option3;

    @NonNull
    public final OptionItemBinding option4;

    @NonNull
    public final OptionItemBinding option5;

    @NonNull
    public final OptionItemBinding option6;

    /**
     * The Flow helper found under the id options; it is looked up separately from the six option
     * bindings.
     */
    @NonNull
    public final Flow options;

    @NonNull
    public final TextView recharge;

    /**
     * Receives seventeen child references but keeps twelve. left_tips, recharge_title, tips,
     * wx_pay and yuanqi_icon are not stored, yet bind still throws before construction if any of
     * them is missing.
     */
    public FragmentYuanqiRechargeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout banner,
            @NonNull View leftTips,
            @NonNull FrameLayout loading,
            @NonNull TextView money,
            @NonNull TextView number,
            @NonNull OptionItemBinding option1,
            @NonNull OptionItemBinding option2,
            @NonNull OptionItemBinding option3,
            @NonNull OptionItemBinding option4,
            @NonNull OptionItemBinding option5,
            @NonNull OptionItemBinding option6,
            @NonNull Flow options,
            @NonNull TextView recharge,
            @NonNull TextView rechargeTitle,
            @NonNull TextView tips,
            @NonNull TextView wxPay,
            @NonNull ImageView yuanqiIcon) {
        this.rootView = rootView;
        this.banner = banner;
        this.loading = loading;
        this.money = money;
        this.number = number;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.options = options;
        this.recharge = recharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYuanqiRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYuanqiRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching happens below and only
        // when requested.
        View root = inflater.inflate(R.layout.fragment_yuanqi_recharge, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout, because of the cast in the return, and requires
     * every one of the seventeen ids to resolve. Lookups run from banner to yuanqi_icon, so the
     * earliest missing id is the one reported.
     */
    @NonNull
    public static FragmentYuanqiRechargeBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and leaving id set
        // to the failed value for the throw below.
        missingId: {
            id = R.id.banner;
            ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.left_tips;
            View leftTips = ViewBindings.findChildViewById(rootView, id);
            if (leftTips == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.option1;
            // Option views are fetched as plain Views so they can be handed to
            // OptionItemBinding.bind. Only a null lookup leads to the missing-id message.
            View option1View = ViewBindings.findChildViewById(rootView, id);
            if (option1View == null) {
                break missingId;
            }
            // The nested bind runs right after its own null check, so option1 is wrapped before
            // option2 is looked up. Anything thrown by a nested bind leaves this method directly,
            // without the missing-id message.
            OptionItemBinding option1 = OptionItemBinding.bind(option1View);

            id = R.id.option2;
            View option2View = ViewBindings.findChildViewById(rootView, id);
            if (option2View == null) {
                break missingId;
            }
            OptionItemBinding option2 = OptionItemBinding.bind(option2View);

            id = R.id.option3;
            View option3View = ViewBindings.findChildViewById(rootView, id);
            if (option3View == null) {
                break missingId;
            }
            OptionItemBinding option3 = OptionItemBinding.bind(option3View);

            id = R.id.option4;
            View option4View = ViewBindings.findChildViewById(rootView, id);
            if (option4View == null) {
                break missingId;
            }
            OptionItemBinding option4 = OptionItemBinding.bind(option4View);

            id = R.id.option5;
            View option5View = ViewBindings.findChildViewById(rootView, id);
            if (option5View == null) {
                break missingId;
            }
            OptionItemBinding option5 = OptionItemBinding.bind(option5View);

            id = R.id.option6;
            View option6View = ViewBindings.findChildViewById(rootView, id);
            if (option6View == null) {
                break missingId;
            }
            OptionItemBinding option6 = OptionItemBinding.bind(option6View);

            id = R.id.options;
            Flow options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.recharge;
            TextView recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.recharge_title;
            TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTitle == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.wx_pay;
            TextView wxPay = ViewBindings.findChildViewById(rootView, id);
            if (wxPay == null) {
                break missingId;
            }

            id = R.id.yuanqi_icon;
            ImageView yuanqiIcon = ViewBindings.findChildViewById(rootView, id);
            if (yuanqiIcon == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded and all six nested binds returned;
            // the ConstraintLayout cast of rootView is checked here.
            return new FragmentYuanqiRechargeBinding((ConstraintLayout) rootView,
                    banner, leftTips, loading, money, number, option1, option2, option3, option4,
                    option5, option6, options, recharge, rechargeTitle, tips, wxPay, yuanqiIcon);
        }
        // Example: banner through number are found but option3 is not, so id holds R.id.option3
        // and its resource name is reported. option1 and option2 were already wrapped by then, and
        // those bindings are simply dropped when the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

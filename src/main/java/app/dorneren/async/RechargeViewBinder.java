/*
 * Builds the recharge screen's view binding from an inflated root view. It looks up each required
 * child by ID in a fixed order. The six option rows are wrapped in OptionItemBinding as they are
 * found. Once every lookup succeeds, it assembles one FragmentYuanqiRechargeBinding. If any lookup
 * fails, it throws, naming the resource of the first missing view.
 */
package app.dorneren.async;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renretro.beautify.collection.pets.R;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function reference of arity 1, so it can be passed wherever a one-argument function
 * from View to binding is expected.
 */
public final class RechargeViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance, passed to viewBinding by RechargeFragment.
     */
    public static final RechargeViewBinder INSTANCE = new RechargeViewBinder();

    public RechargeViewBinder() {
        // Arity 1, plus the owner class, the name "bind" and its JVM signature. Kotlin uses these
        // to describe the reference.
        super(1, FragmentYuanqiRechargeBinding.class, "bind", "bind(Landroid/view/View;)Lcom/renretro/dorneren/databinding/FragmentYuanqiRechargeBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the ID of the lookup in progress. When a lookup returns null, control
        // falls out of the nested checks with id still naming that view.
        int id = R.id.banner;
        // findChildViewById searches the descendants of view, not view itself. A match of another
        // type fails at the cast with ClassCastException rather than the error below.
        ConstraintLayout banner = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.banner);
        if (banner != null) {
            id = R.id.left_tips;
            // Kept as a plain View, since the binding only needs it as a generic view.
            View leftTips = ViewBindings.findChildViewById(view, R.id.left_tips);
            if (leftTips != null) {
                id = R.id.loading;
                // The loading container that RechargeFragment shows or hides while purchases are
                // queried.
                FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(view, R.id.loading);
                if (loading != null) {
                    id = R.id.money;
                    // Text that later receives the formatted banner price.
                    TextView money = (TextView) ViewBindings.findChildViewById(view, R.id.money);
                    if (money != null) {
                        id = R.id.number;
                        // Text that shows the first item's coin count.
                        TextView number = (TextView) ViewBindings.findChildViewById(view, R.id.number);
                        if (number != null) {
                            id = R.id.option1;
                            // Each option is an included layout. It is found as a plain View, then
                            // wrapped by OptionItemBinding.bind before the next lookup.
                            View option1View = ViewBindings.findChildViewById(view, R.id.option1);
                            if (option1View != null) {
                                // A failure inside OptionItemBinding.bind is thrown from there,
                                // not from this method's message below.
                                OptionItemBinding option1 = OptionItemBinding.bind(option1View);
                                id = R.id.option2;
                                View option2View = ViewBindings.findChildViewById(view, R.id.option2);
                                if (option2View != null) {
                                    // option2 to option6 follow the same find-then-wrap pattern as
                                    // option1, in order.
                                    OptionItemBinding option2 = OptionItemBinding.bind(option2View);
                                    id = R.id.option3;
                                    View option3View = ViewBindings.findChildViewById(view, R.id.option3);
                                    if (option3View != null) {
                                        OptionItemBinding option3 = OptionItemBinding.bind(option3View);
                                        id = R.id.option4;
                                        View option4View = ViewBindings.findChildViewById(view, R.id.option4);
                                        if (option4View != null) {
                                            OptionItemBinding option4 = OptionItemBinding.bind(option4View);
                                            id = R.id.option5;
                                            View option5View = ViewBindings.findChildViewById(view, R.id.option5);
                                            if (option5View != null) {
                                                OptionItemBinding option5 = OptionItemBinding.bind(option5View);
                                                id = R.id.option6;
                                                View option6View = ViewBindings.findChildViewById(view, R.id.option6);
                                                if (option6View != null) {
                                                    // The six option bindings keep their order, and
                                                    // RechargeFragment relies on that order when it
                                                    // assigns rows by index.
                                                    OptionItemBinding option6 = OptionItemBinding.bind(option6View);
                                                    id = R.id.options;
                                                    // A ConstraintLayout Flow helper that arranges the
                                                    // option rows. RechargeFragment posts a runnable to
                                                    // it.
                                                    Flow options = (Flow) ViewBindings.findChildViewById(view, R.id.options);
                                                    if (options != null) {
                                                        id = R.id.recharge;
                                                        // The button that RechargeFragment wires to start a
                                                        // purchase.
                                                        TextView recharge = (TextView) ViewBindings.findChildViewById(view, R.id.recharge);
                                                        if (recharge != null) {
                                                            id = R.id.recharge_title;
                                                            TextView rechargeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.recharge_title);
                                                            if (rechargeTitle != null) {
                                                                id = R.id.tips;
                                                                // Remaining text views are located the same way;
                                                                // wxPay and yuanqiIcon close the chain.
                                                                TextView tips = (TextView) ViewBindings.findChildViewById(view, R.id.tips);
                                                                if (tips != null) {
                                                                    id = R.id.wx_pay;
                                                                    TextView wxPay = (TextView) ViewBindings.findChildViewById(view, R.id.wx_pay);
                                                                    if (wxPay != null) {
                                                                        id = R.id.yuanqi_icon;
                                                                        ImageView yuanqiIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.yuanqi_icon);
                                                                        if (yuanqiIcon != null) {
                                                                            // The root is cast to ConstraintLayout, so the
                                                                            // inflated layout's root must be one. Argument order
                                                                            // must match the binding constructor.
                                                                            return new FragmentYuanqiRechargeBinding((ConstraintLayout) view, banner,
                                                                                    leftTips, loading, money, number, option1, option2,
                                                                                    option3, option4, option5, option6, options, recharge,
                                                                                    rechargeTitle, tips, wxPay, yuanqiIcon);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName throws Resources.NotFoundException
        // if the ID is unknown to the resources.
        String resourceName = view.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, because later lookups never
        // run.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

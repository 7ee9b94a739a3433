/*
 * Subscription purchase screen that offers two subscription items as radio choices and shows their
 * prices as styled text. From there it starts a purchase or a subscription query through the
 * shared BillingManager. onCreate reads the "from" argument and keeps the host activity.
 * onCreateView then binds the views, starts the buy-button pulse, renders placeholder prices with
 * showPrices, launches a lifecycle-scoped coroutine, registers billingListener and observes the
 * view model. selectedIndex links these parts: showPrices and onCheckedChanged write it, and
 * onClick reads it to pick the item to buy. Purchase failures are reported to analytics and posted
 * on EventBus as a failed PurchaseResultEvent.
 */
package app.dorneren.async;

import kotlin.Pair;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.recharge.activity.GooglePayFragment$initPremiumData$4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GooglePayFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final int DEFAULT_INDEX = 0;
    public AnimatorSet animatorSet;
    public AppCompatTextView explainView;
    public FragmentActivity host;
    public String fromPage;
    public RadioButton radioOne;
    public RadioButton radioTwo;
    public AppCompatTextView resumeBuyView;
    /**
     * Index into skuItems of the chosen plan. It is set from the isDefault flags in showPrices and
     * from radio changes, and onClick reads it to pick the SKU, so it must stay within the size of
     * skuItems.
     */
    public int selectedIndex;
    public LinearLayoutCompat successLayout;
    public AppCompatTextView vipStateInfoView;
    public View wxpTvInfoSubBuyAction;
    /**
     * The fragment relies on exactly these two entries: onCreateView reads indexes 0 and 1 for
     * placeholder prices, and showPrices maps index 0 to radioOne and index 1 to radioTwo.
     */
    public List<SkuItem> skuItems = CollectionsKt.listOf(new SkuItem[]{new SkuItem("1month_vchum_sub", "SUBSCRIPTION", 1, "MONTH", 3, "", "", "", "", true), new SkuItem("1year_vchum_sub", "SUBSCRIPTION", 1, "YEAR", 3, "", "", "", "", false)});
    public RadioGroup radioGroup = null;
    public Map<String, SkuDetail> priceMap = null;
    public final List<String> skuIdList = new ArrayList();
    public final LoginInfoViewModel viewModel = ServiceLocator2.instance.get(LoginInfoViewModel.class);
    /**
     * Added to the shared BillingManager's subsListeners in onCreateView, so the manager can call
     * back into this fragment.
     */
    public final Listener billingListener = new Listener() {
        @Override
        public void onItemChanged(Purchase2 purchase) {
            GooglePayFragment googlePayFragment = GooglePayFragment.this;
            // The check runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment's lifecycle is destroyed; the fragment itself is passed in so the check can
            // act on it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(googlePayFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
                (scope, continuation) -> GooglePayCheckPurchaseKt.googlePayCheckPurchase(purchase, googlePayFragment, continuation));
        }

        @Override
        public void onSelected(int i) {
            // The int argument is sent as a string reason, for example 7 becomes "7". This
            // analytics event is only sent when the screen was opened with a "from" argument.
            if (GooglePayFragment.this.fromPage != null) {
                String reason = String.valueOf(i);
                Intrinsics.checkNotNullParameter(reason, "reason");
                MobclickAgent.onEvent(App.getInstance(), "buy_fail_gp_vip", MapsKt.mapOf(new Pair<>("reason", reason)));
            }
            // Posted whether or not analytics ran, so subscribers learn of the failure either way.
            EventBus.getDefault().post(new PurchaseResultEvent(false));
        }
    };

    /**
     * Turns a billing period into display text. Only "MONTH" and "YEAR" produce anything but the
     * week string. For example, formatPeriod(3, "MONTH") returns "3" followed by the
     * duration_months text, formatPeriod(1, "MONTH") returns the plain month text and
     * formatPeriod(1, "YEAR") the year text. Every other unit falls back to R.string.week.
     */
    public final String formatPeriod(int count, String unit) {
        String string;
        // Dispatches on the string's hash first, and each case then confirms with equals; a hash
        // match that fails equals also ends in the week text.
        switch (unit.hashCode()) {
            case 2660372:
                if (unit.equals("WEEk")) {
                    string = getString(R.string.week);
                    Intrinsics.checkNotNullExpressionValue(string, "{\n                getStr…tring.week)\n            }");
                    return string;
                }
                string = getString(R.string.week);
                Intrinsics.checkNotNullExpressionValue(string, "{\n                getStr…tring.week)\n            }");
                return string;
            case 2719805:
                if (unit.equals("YEAR")) {
                    string = getString(R.string.year);
                    Intrinsics.checkNotNullExpressionValue(string, "{\n                getStr…tring.year)\n            }");
                    return string;
                }
                string = getString(R.string.week);
                Intrinsics.checkNotNullExpressionValue(string, "{\n                getStr…tring.week)\n            }");
                return string;
            case 73542240:
                if (unit.equals("MONTH")) {
                    // Counts above one put the number in front of the plural text; for every other
                    // unit the count is ignored.
                    if (count > 1) {
                        return count + getString(R.string.duration_months);
                    }
                    string = getString(R.string.month);
                    Intrinsics.checkNotNullExpressionValue(string, "{\n                    ge….month)\n                }");
                    return string;
                }
                string = getString(R.string.week);
                Intrinsics.checkNotNullExpressionValue(string, "{\n                getStr…tring.week)\n            }");
                return string;
            default:
                string = getString(R.string.week);
                Intrinsics.checkNotNullExpressionValue(string, "{\n                getStr…tring.week)\n            }");
                return string;
        }
    }

    /**
     * Fills radioOne and radioTwo from skuItems indexes 0 and 1, looking up each item's SkuDetail
     * in skus by its SKU id. Each label is an optional free-trial line, used when freeDays > 0,
     * followed by the price line, and each has its own color and size. If the first item has no
     * entry in skus, radioOne gets empty text. Whichever item reports isDefault is checked and
     * becomes selectedIndex.
     */
    public final void showPrices(Map<String, SkuDetail> skus) {
        String str = "";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // With no items at all, the whole radio group is hidden.
        if (this.skuItems.size() > 0) {
            SkuItem skuItem = this.skuItems.get(0);
            SkuDetail skuDetail = skus.get(skuItem.getSkuId());
            spannableStringBuilder = new SpannableStringBuilder("");
            if (skuDetail != null) {
                String introduce = "";
                if (skuItem.getFreeDays() > 0) {
                    String string = getString(R.string.vip_price_introduce);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vip_price_introduce)");
                    introduce = String.format(string, Integer.valueOf(skuItem.getFreeDays()));
                    // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE and unit 2 in applyDimension is
                    // sp, so the trial line is drawn at 16sp, scaled by the user's font setting.
                    spannableStringBuilder.append((CharSequence) introduce).setSpan(new ForegroundColorSpan(Color.parseColor("#FF8B1A")), 0, introduce.length(), 18);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(2, 16.0f, Resources.getSystem().getDisplayMetrics())), 0, introduce.length(), 18);
                }
                // The template depends on the trial: vip_price is used when there are free days,
                // text_buy_info otherwise. Both are filled with the price string and the formatted
                // period.
                String string2 = (skuItem.getFreeDays() > 0 ? getResources().getString(R.string.vip_price) : getResources().getString(R.string.text_buy_info));
                Intrinsics.checkNotNullExpressionValue(string2, "if (skuItem.freeDays > 0…nfo\n                    )");
                String format = String.format(string2, String.valueOf(skuDetail.price), formatPeriod(skuItem.getPeriodCount(), skuItem.getPeriodUnit()));
                SpannableStringBuilder append = spannableStringBuilder.append((CharSequence) format);
                // The price-line spans start where the trial line ends, so the two never overlap.
                // With a 12-character trial line and a 20-character price line, these spans cover
                // 12 to 32. With no trial, introduce stays empty and they start at 0.
                append.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), introduce.length(), introduce.length() + format.length(), 18);
                append.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(2, 14.0f, Resources.getSystem().getDisplayMetrics())), introduce.length(), introduce.length() + format.length(), 18);
            }
            RadioButton radioButton2 = this.radioOne;
            Intrinsics.checkNotNull(radioButton2);
            radioButton2.setText(spannableStringBuilder);
            // Checked state is set on both buttons so that only the default item shows as
            // selected.
            if (skuItem.isDefault()) {
                this.selectedIndex = 0;
                RadioButton radioButton3 = this.radioOne;
                Intrinsics.checkNotNull(radioButton3);
                radioButton3.setChecked(true);
                RadioButton radioButton4 = this.radioTwo;
                Intrinsics.checkNotNull(radioButton4);
                radioButton4.setChecked(false);
            }
        } else {
            RadioGroup radioGroup = this.radioGroup;
            Intrinsics.checkNotNull(radioGroup);
            radioGroup.setVisibility(View.GONE);
        }
        if (this.skuItems.size() > 1) {
            SkuItem skuItem2 = this.skuItems.get(1);
            SkuDetail skuDetail2 = skus.get(skuItem2.getSkuId());
            // This runs after the first item's default handling, so if both items report isDefault
            // the second wins and selectedIndex ends at 1.
            if (skuItem2.isDefault()) {
                this.selectedIndex = 1;
                RadioButton radioButton5 = this.radioOne;
                Intrinsics.checkNotNull(radioButton5);
                radioButton5.setChecked(false);
                RadioButton radioButton6 = this.radioTwo;
                Intrinsics.checkNotNull(radioButton6);
                radioButton6.setChecked(true);
            }
            if (skuDetail2 != null) {
                spannableStringBuilder = new SpannableStringBuilder("");
                // Built the same way as the first label: the trial line at 16sp in the accent
                // color, then the price line at 14sp.
                if (skuItem2.getFreeDays() > 0) {
                    String string3 = getString(R.string.vip_price_introduce);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.vip_price_introduce)");
                    str = String.format(string3, Integer.valueOf(skuItem2.getFreeDays()));
                    spannableStringBuilder.append((CharSequence) str).setSpan(new ForegroundColorSpan(Color.parseColor("#FF8B1A")), 0, str.length(), 18);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(2, 16.0f, Resources.getSystem().getDisplayMetrics())), 0, str.length(), 18);
                }
                String string4 = (skuItem2.getFreeDays() > 0 ? getResources().getString(R.string.vip_price) : getResources().getString(R.string.text_buy_info));
                Intrinsics.checkNotNullExpressionValue(string4, "if (skuItem.freeDays > 0…nfo\n                    )");
                String format2 = String.format(string4, String.valueOf(skuDetail2.price), formatPeriod(skuItem2.getPeriodCount(), skuItem2.getPeriodUnit()));
                SpannableStringBuilder append2 = spannableStringBuilder.append((CharSequence) format2);
                append2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), str.length(), str.length() + format2.length(), 18);
                append2.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(2, 14.0f, Resources.getSystem().getDisplayMetrics())), str.length(), str.length() + format2.length(), 18);
            }
            RadioButton radioButton7 = this.radioTwo;
            Intrinsics.checkNotNull(radioButton7);
            radioButton7.setText(spannableStringBuilder);
        } else {
            // With a single item only radioTwo is hidden; with no items the whole group was
            // already hidden above.
            RadioButton radioButton8 = this.radioTwo;
            Intrinsics.checkNotNull(radioButton8);
            radioButton8.setVisibility(View.GONE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
    }

    /**
     * Posted on the default EventBus to tell subscribers how a purchase ended. In this fragment it
     * is only posted with success false, from billingListener.onSelected.
     */
    public static final class PurchaseResultEvent {
        public boolean success;

        public PurchaseResultEvent(boolean success) {
            this.success = success;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them fromPage stays null, and the buy-click and
        // purchase-failure analytics events are skipped.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.fromPage = arguments.getString("from");
            arguments.getString("source");
            arguments.getString("category");
        }
        // requireActivity throws if the fragment is not attached. The activity kept here is used
        // to create the BillingManager and to launch purchases.
        this.host = requireActivity();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are looked up once here and kept in fields. showPrices and onClick assert they are
        // non-null, so they depend on this having run first.
        View inflate = inflater.inflate(R.layout.fragment_google_pay, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate");
        this.radioGroup = (RadioGroup) inflate.findViewById(R.id.wxp_rg_sub_choice_info);
        this.radioOne = (RadioButton) inflate.findViewById(R.id.wxp_rb_sub_one_info);
        this.radioTwo = (RadioButton) inflate.findViewById(R.id.wxp_rb_sub_two_info);
        this.vipStateInfoView = (AppCompatTextView) inflate.findViewById(R.id.wxp_tv_sub_action);
        this.wxpTvInfoSubBuyAction = inflate.findViewById(R.id.vip_image_tip);
        this.resumeBuyView = (AppCompatTextView) inflate.findViewById(R.id.wxp_tv_sub_resume_buy);
        this.explainView = (AppCompatTextView) inflate.findViewById(R.id.wxp_tv_sub_buy_explain);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.buy_explain);
        this.successLayout = (LinearLayoutCompat) inflate.findViewById(R.id.wxp_mi_ll_sub_success);
        inflate.findViewById(R.id.text_do_refund).setOnClickListener(new ClickHandler(this, 13));
        RadioGroup radioGroup = this.radioGroup;
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(this);
        }
        TextView textView = this.resumeBuyView;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        TextView textView2 = this.explainView;
        if (textView2 != null) {
            textView2.setOnClickListener(this);
        }
        TextView textView3 = this.vipStateInfoView;
        if (textView3 != null) {
            textView3.setOnClickListener(this);
        }
        TextView textView4 = this.explainView;
        Intrinsics.checkNotNull(textView4);
        // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces every existing flag, so
        // anti-aliasing has to be switched back on afterwards; that is why each setFlags is
        // followed by setAntiAlias.
        textView4.getPaint().setFlags(8);
        TextView textView5 = this.explainView;
        Intrinsics.checkNotNull(textView5);
        textView5.getPaint().setAntiAlias(true);
        TextView textView6 = this.resumeBuyView;
        Intrinsics.checkNotNull(textView6);
        textView6.getPaint().setFlags(8);
        TextView textView7 = this.resumeBuyView;
        Intrinsics.checkNotNull(textView7);
        textView7.getPaint().setAntiAlias(true);
        // The AnimatorSet is a fragment field, so it is built only once. Both scale animators
        // repeat forever (-1 is ValueAnimator.INFINITE) and reverse on each cycle (2 is
        // ValueAnimator.REVERSE), which makes the buy button pulse.
        if (this.animatorSet == null) {
            this.animatorSet = new AnimatorSet();
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.vipStateInfoView, "scaleX", 1.0f, 1.05f, 1.0f, 1.04f);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.vipStateInfoView, "scaleY", 1.0f, 1.05f, 1.0f, 1.03f);
            AnimatorSet animatorSet = this.animatorSet;
            Intrinsics.checkNotNull(animatorSet);
            animatorSet.setDuration(1500L);
            ofFloat.setRepeatCount(-1);
            ofFloat2.setRepeatCount(-1);
            ofFloat.setRepeatMode(2);
            ofFloat2.setRepeatMode(2);
            AnimatorSet animatorSet2 = this.animatorSet;
            Intrinsics.checkNotNull(animatorSet2);
            animatorSet2.playTogether(ofFloat, ofFloat2);
            AnimatorSet animatorSet3 = this.animatorSet;
            Intrinsics.checkNotNull(animatorSet3);
            animatorSet3.start();
        }
        AnimatorSet animatorSet4 = this.animatorSet;
        Intrinsics.checkNotNull(animatorSet4);
        // Cancel followed by start restarts the pulse from its beginning each time the view is
        // created, including right after the first start above.
        if (animatorSet4.isRunning()) {
            AnimatorSet animatorSet5 = this.animatorSet;
            Intrinsics.checkNotNull(animatorSet5);
            animatorSet5.cancel();
        }
        AnimatorSet animatorSet6 = this.animatorSet;
        Intrinsics.checkNotNull(animatorSet6);
        animatorSet6.start();
        // Placeholder prices shown until the real SKU details arrive
        Pair[] pairs = new Pair[2];
        // Requires skuItems to have at least two entries, since get(1) throws otherwise. The map
        // is keyed by SKU id because showPrices looks prices up that way.
        String skuId = this.skuItems.get(0).getSkuId();
        SkuDetail skuDetail = new SkuDetail();
        skuDetail.price = "USD8.99";
        pairs[0] = new Pair<>(skuId, skuDetail);
        String skuId2 = this.skuItems.get(1).getSkuId();
        SkuDetail skuDetail2 = new SkuDetail();
        skuDetail2.price = "USD39.99";
        pairs[1] = new Pair<>(skuId2, skuDetail2);
        showPrices(MapsKt.mapOf(pairs));
        // Launched after the placeholder prices are shown, in lifecycleScope, so it is cancelled
        // when the fragment's lifecycle ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
            (scope, continuation) -> GooglePayPremiumContinuation.INSTANCE.run(this, continuation));
        getLifecycle().addObserver(new GooglePayFragment$initPremiumData$4(this));
        // BillingManager is a lazily created shared instance: the first caller builds it with its
        // own context, and later callers in this fragment reuse it.
        FragmentActivity hostActivity = this.host;
        if (hostActivity != null) {
            BillingManager billingManager = BillingManager.instance;
            if (billingManager == null) {
                billingManager = new BillingManager(hostActivity);
                BillingManager.instance = billingManager;
            }
            Listener billingResultListener = this.billingListener;
            Intrinsics.checkNotNullParameter(billingResultListener, "billingResultListener");
            // Registering here lets the manager call onItemChanged and onSelected above.
            billingManager.subsListeners.add(billingResultListener);
        }
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and added again on the next onCreateView.
        this.viewModel.state.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 9));
        return inflate;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(group, "group");
        // Any id other than radioOne's maps to 1, including -1, which RadioGroup passes when the
        // check is cleared.
        this.selectedIndex = checkedId == R.id.wxp_rb_sub_one_info ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // Buy button. It logs the click when fromPage is set, then starts a "subs" purchase for
        // the selected SKU. The purchase needs the host activity, so it is skipped when host is
        // null.
        if (id == R.id.wxp_tv_sub_action) {
            String str = this.fromPage;
            if (str != null) {
                String skuId = this.skuItems.get(this.selectedIndex).getSkuId();
                Intrinsics.checkNotNullParameter(skuId, "skuId");
                MobclickAgent.onEvent(App.getInstance(), "click_buy_gp_vip", MapsKt.mapOf(new Pair<>("from_page", str), new Pair<>("isVip", skuId)));
            }
            FragmentActivity hostActivity = this.host;
            if (hostActivity != null) {
                BillingManager billingManager = BillingManager.instance;
                if (billingManager == null) {
                    billingManager = new BillingManager(hostActivity);
                    BillingManager.instance = billingManager;
                }
                // selectedIndex is only ever 0 or 1, so it stays within the two-item skuItems
                // list.
                String skuId2 = this.skuItems.get(this.selectedIndex).getSkuId();
                billingManager.subscribe(hostActivity, skuId2, "subs");
            }
        } else if (id == R.id.wxp_tv_sub_resume_buy) {
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "v.context");
            MobclickAgent.onEvent(context, "ck_reme_buy");
            ContextWrapper activity = getActivity();
            ResumeBuySuccessAction successAction = new ResumeBuySuccessAction(this);
            ResumeBuyFailAction failAction = new ResumeBuyFailAction(this);
            // Without an attached activity the application instance is used as the context, so the
            // BillingManager can still be created.
            if (activity == null) {
                activity = App.getInstance();
            }
            BillingManager billingManager = BillingManager.instance;
            if (billingManager == null) {
                billingManager = new BillingManager(activity);
                BillingManager.instance = billingManager;
            }
            // queryAction receives both outcomes of the query. errorAction wraps failAction and is
            // shared by the query action and the connection-failure action, so every failure path
            // ends in failAction.
            ResumeBuyQueryAction queryAction = new ResumeBuyQueryAction(successAction, failAction);
            NullableIntCallback errorAction = new NullableIntCallback(failAction);
            // ensureConnected is given the "subs" query as its main action and QueryConnFailAction
            // for a failed connection.
            BillingManager.ensureConnected(billingManager, 
                new BillingQueryAction(billingManager, "subs", queryAction, errorAction), new QueryConnFailAction(billingManager, errorAction), null, 4);
        }
    }
}

/*
 * Subscription screen: it shows the logged-in user's avatar, name and VIP state from AppPrefs,
 * offers up to two products as radio options and starts a purchase for the chosen one. onCreate
 * reads the source and category arguments that newInstance stores. onCreateView binds the views,
 * refreshes user info, starts a pulse on the action button, registers a ContactLoadCallback and
 * requests the product list over HTTP, and shows any products ProductLoader already holds.
 * selectedIndex, set by the radio group and by showProducts, picks which product buySelected
 * orders, and onResume refreshes VIP state through BillingClientProxy.
 */
package app.reward;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.renretro.dorneren.view.RoundImageView;
import com.renretro.beautify.collection.pets.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PayFragment extends Fragment
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Static, so the id of the last product passed to buySelected is kept across fragment
     * instances.
     */
    public static String selectedProductId;

    public RoundImageView avatarView;
    public AppCompatTextView nameView;
    public AppCompatTextView vipStateView;

    public RadioGroup choiceGroup;
    public RadioButton oneOptionButton;
    public RadioButton twoOptionButton;

    public AppCompatTextView actionButton;

    public View vipImageTip;

    public AppCompatTextView resumeBuyView;
    public AppCompatTextView buyExplainView;

    public String source;
    public String category;
    /**
     * Replaced in onCreateView by the list held in ProductLoader, so both share one list object.
     */
    public List<AdItemParser> products = new ArrayList<>();
    /**
     * A value of 2 when the view is created makes onCreateView start a purchase, or show the
     * already-VIP toast, right away. It is reset to 1 after that check.
     */
    public int pendingAction = 1;
    /**
     * Index into products: 0 for the first radio option and 1 for the second.
     */
    public int selectedIndex = 0;

    public AnimatorSet pulseAnimator;

    /**
     * Copies the from, source and category extras of the launching intent into the fragment
     * arguments; onCreate reads back only source and category.
     */
    public static PayFragment newInstance(Intent intent) {
        PayFragment payFragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", intent.getStringExtra("from"));
        bundle.putString("source", intent.getStringExtra("source"));
        bundle.putString("category", intent.getStringExtra("category"));
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_wx_pay, container, false);
        ViewGroup header = inflate.findViewById(R.id.wxp_mi_vg_head);

        this.avatarView = inflate.findViewById(R.id.wxp_mi_person_head);
        this.nameView = inflate.findViewById(R.id.wxp_mi_person_name);
        this.vipStateView = inflate.findViewById(R.id.wxp_mi_person_vip_state);

        this.choiceGroup = inflate.findViewById(R.id.wxp_rg_sub_choice_info);
        this.oneOptionButton = inflate.findViewById(R.id.wxp_rb_sub_one_info);
        this.twoOptionButton = inflate.findViewById(R.id.wxp_rb_sub_two_info);

        this.actionButton = inflate.findViewById(R.id.wxp_tv_sub_action);
        this.vipImageTip = inflate.findViewById(R.id.vip_image_tip);
        this.resumeBuyView = inflate.findViewById(R.id.wxp_tv_sub_resume_buy);
        this.buyExplainView = inflate.findViewById(R.id.wxp_tv_sub_buy_explain);

        inflate.findViewById(R.id.text_do_refund).setOnClickListener(new ActionClickListener(this, 1));
        this.choiceGroup.setOnCheckedChangeListener(this);

        header.setOnClickListener(this);
        this.resumeBuyView.setOnClickListener(this);
        this.buyExplainView.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.avatarView.setOnClickListener(this);

        refreshUserInfo();

        // Runs before the product request below is sent, so buySelected here can only use products
        // loaded earlier, and it does nothing if there are none yet.
        if (this.pendingAction == 2) {
            if (BillingClientProxy.getInstance().isVip()) {
                Toast.makeText(getContext(), getString(R.string.mi_become_vip), Toast.LENGTH_SHORT).show();
            } else {
                buySelected();
            }
        }

        this.pendingAction = 1;
        this.buyExplainView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.buyExplainView.getPaint().setAntiAlias(true);
        this.resumeBuyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.resumeBuyView.getPaint().setAntiAlias(true);

        // The animator is built once per fragment instance, so a view created again reuses it even
        // though it targets the earlier actionButton.
        if (pulseAnimator == null) {
            pulseAnimator = new AnimatorSet();
            // The values 1.0, 1.05, 1.0, 1.04 make the button swell, settle and swell slightly
            // again. REVERSE repeat then plays the sequence back and forth without end.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.actionButton, "scaleX", 1.0f, 1.05f, 1.0f, 1.04f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.actionButton, "scaleY", 1.0f, 1.05f, 1.0f, 1.03f);

            pulseAnimator.setDuration(1500);
            scaleX.setRepeatCount(ObjectAnimator.INFINITE);
            scaleY.setRepeatCount(ObjectAnimator.INFINITE);
            scaleX.setRepeatMode(ObjectAnimator.REVERSE);
            scaleY.setRepeatMode(ObjectAnimator.REVERSE);

            pulseAnimator.playTogether(scaleX, scaleY);
            pulseAnimator.start();
        }

        // Cancelling before start restarts the pulse from the beginning instead of leaving it
        // mid-cycle.
        if (this.pulseAnimator.isRunning()) {
            this.pulseAnimator.cancel();
        }

        this.pulseAnimator.start();

        // Register for product updates and request the current product list
        ProductLoader repository = ProductLoader.Holder.INSTANCE;
        ContactLoadCallback loadCallback = new ContactLoadCallback(this);
        // The callbacks list is locked because the HTTP response can arrive on another thread
        // while a callback is being added.
        synchronized (repository.callbacks) {
            repository.callbacks.add(loadCallback);
        }
        OkHttpClient client = HttpClients.getClient();
        client.newCall(new Request.Builder().get()
                .url(NetworkConfig.instance.url("subscribe/wechat/items?pkg=com.example.pets&version=100370"))
                .build()).enqueue(new ProductCallback(ProductLoader.Holder.INSTANCE));
        // Shows whatever ProductLoader holds right now. Results of the request above arrive later,
        // through the registered ContactLoadCallback.
        this.products = ProductLoader.Holder.INSTANCE.products;
        if (this.products.size() > 0) {
            showProducts(this.products);
        }
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.source = getArguments().getString("source");
            this.category = getArguments().getString("category");
        }
        // requireActivity throws if the fragment is not attached, so creation fails early rather
        // than later in onCreateView.
        requireActivity();
    }

    @SuppressLint("SimpleDateFormat")
    public final void refreshUserInfo() {
        this.vipStateView.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            // The avatar corner radius is 20 dp converted to pixels (unit 1 is
            // TypedValue.COMPLEX_UNIT_DIP). A missing saved URL falls back to the empty string,
            // and the placeholder icon is shown until loading finishes.
            com.bumptech.glide.Glide.with(this)
                    .load(AppPrefs.prefs.getString("login_user_head_url", ""))
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new RoundedCornersTransformation(Math.round(TypedValue.applyDimension(1, 20.0f, getContext().getResources().getDisplayMetrics())))))
                    .placeholder(R.drawable.mi_ic_person)
                    .into(this.avatarView);
        }
        this.nameView.setText(AppPrefs.prefs.getString("login_user_name", ""));
        if (BillingClientProxy.getInstance().isVip()) {
            Long userAvailabilityTime = getVipAvailTime();
            // A stored time of -1 means a lifetime membership: the purchase controls are hidden
            // and the forever text is shown.
            if (userAvailabilityTime == -1L) {
                this.setPurchaseControlsVisible(true);
                this.vipStateView.setText(R.string.you_are_forever);
            } else {
                String format = new SimpleDateFormat("yyyy/MM/dd").format(new Date(userAvailabilityTime));
                new SimpleDateFormat("MM").format(new Date(userAvailabilityTime));
                new SimpleDateFormat("dd").format(new Date(userAvailabilityTime));
                // Otherwise the stored epoch milliseconds are shown as a yyyy/MM/dd date inside
                // the vip_time text, and the purchase controls stay visible.
                String str = String.format(this.getResources().getString(R.string.vip_time), format);
                this.vipStateView.setText(str);
                setPurchaseControlsVisible(false);
            }
            this.vipImageTip.setVisibility(View.VISIBLE);
        } else {
            // For non-VIP users the tip is hidden, the purchase controls are shown and the not-VIP
            // text is set.
            this.vipImageTip.setVisibility(View.GONE);
            setPurchaseControlsVisible(false);
            this.vipStateView.setText(R.string.not_vip);
        }
    }

    public final void buySelected() {
        List<AdItemParser> products = this.products;
        // Does nothing while the product list is empty or null.
        if (products != null && products.size() != 0) {
            PayOrder order = new PayOrder();
            order.product = this.products.get(this.selectedIndex);
            BillingClientProxy billing = BillingClientProxy.getInstance();
            // payRequested is set even when the user is not logged in and no BillingTask is
            // queued.
            billing.payRequested = true;
            if (AppPrefs.prefs.getBoolean("is_user_logined", false)) {
                PayManager.getInstance().execute(new BillingTask(billing, order, 1));
            }

            selectedProductId = this.products.get(this.selectedIndex).id;
            final org.greenrobot.eventbus.EventBus instance = org.greenrobot.eventbus.EventBus.getDefault();
            // This event, with no pay response and succeeded set to true, is posted every time a
            // product exists, whether or not a BillingTask was queued.
            PayResultEvent reportEvent = new PayResultEvent(null, true);
            instance.post(reportEvent);
        }
    }

    public final void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().onEventWithValue(getContext(), "show", "wx_pay_show");
        if (this.source != null) {
            // Without a category, the event "show_" + source is logged directly. With one, it goes
            // through the manager's listener with the category as the source parameter, and
            // nothing is logged if that listener is null.
            if (this.category == null) {
                AnalyticsManager.getInstance().onEvent(getContext(), "show_" + this.source);
            } else {
                Context context = getContext();
                AnalyticsManager.AnalyticsListener reporter = AnalyticsManager.getInstance().listener;
                if (reporter != null) {
                    reporter.onEventWithParams(context, "show_" + this.source, "source", this.category);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any checked id other than the first option selects index 1.
        if (R.id.wxp_rb_sub_one_info == id) {
            this.selectedIndex = 0;
        } else {
            this.selectedIndex = 1;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.wxp_tv_sub_resume_buy) {
            AnalyticsManager.getInstance().onEvent(getContext(), "ck_re_buy");
            BillingClientProxy billing = BillingClientProxy.getInstance();
            // A restore goes ahead only for logged-in users who are not already VIP;
            // ItemClickHandler with code 2 receives the refreshed state.
            if (billing.isLoggedIn()) {
                if (!billing.isVip()) {
                    billing.refreshVipState(new ItemClickHandler(this, 2));
                } else {
                    showToast(getString(R.string.mi_become_vip));
                }
            } else {
                showToast(getString(R.string.text_please_login));
            }
        } else if (viewId == R.id.wxp_tv_sub_action) {
            buySelected();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingClientProxy.getInstance().refreshVipState(new CallbackDispatcher2(this, 3));
    }

    public final void showProducts(List<AdItemParser> products) {
        if (products.size() > 0) {
            AdItemParser firstProduct = products.get(0);
            // Price is in hundredths, so a price of 1800 appears as "18.0" in the text_buy_info
            // string.
            String info = String.format(getResources().getString(R.string.text_buy_info), String.valueOf(firstProduct.price / 100.0f), firstProduct.title);
            oneOptionButton.setText(info);
            if (firstProduct.isDefault) {
                this.selectedIndex = 0;
                oneOptionButton.setChecked(true);
                twoOptionButton.setChecked(false);
            }
        } else {
            // With no products at all the whole radio group is hidden.
            choiceGroup.setVisibility(View.GONE);
        }

        if (products.size() > 1) {
            AdItemParser secondProduct = products.get(1);
            // The second product is checked after the first, so if both are marked default, the
            // second one wins.
            if (secondProduct.isDefault) {
                this.selectedIndex = 1;
                oneOptionButton.setChecked(false);
                twoOptionButton.setChecked(true);
            }
            String info = String.format(getResources().getString(R.string.text_buy_info), String.valueOf(secondProduct.price / 100.0f), secondProduct.title);
            twoOptionButton.setText(info);
        } else {
            // With fewer than two products only the second option is hidden.
            twoOptionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the parameter name, true hides the product choice, buy button and restore link, and
     * false shows them.
     */
    public final void setPurchaseControlsVisible(boolean isVip) {
        if (isVip) {
            choiceGroup.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            resumeBuyView.setVisibility(View.GONE);
        } else {
            choiceGroup.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            resumeBuyView.setVisibility(View.VISIBLE);
        }
    }

    private Long getVipAvailTime() {
        // A missing or unparsable stored value gives 0; a parse failure is only printed.
        String userAvailabilityTime = AppPrefs.prefs.getString("user_vip_avail_time", null);
        Long result = 0L;
        try {
            if (userAvailabilityTime != null) {
                result = Long.parseLong(userAvailabilityTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Carries a payment response and a success flag over the EventBus. buySelected posts one with
     * a null response.
     */
    public static class PayResultEvent {
        public PayResultEvent(PayResp payResp, boolean once) {
            this.payResp = payResp;
            this.succeeded = once;
        }

        /** WeChat's answer to a pay started here, as WXPayEntryActivity reads it. */
        public PayResultEvent(PayResult result) {
            this(result.payResp, result.success);
        }

        public PayResp payResp;
        public boolean succeeded;
    }
}

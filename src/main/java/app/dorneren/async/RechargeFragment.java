/*
 * Coin recharge screen. It shows a first-purchase banner and up to six price options, and starts
 * in-app purchases through a shared BillingManager. onViewCreated collects the six option row
 * bindings, binds the built-in option list, registers billingListener on the manager and starts
 * fetching pay items. Store prices later arrive through updatePrices, which rewrites option prices
 * and rebinds the rows. A purchase goes through startPurchase, which records a PurchaseRequest in
 * PurchaseRegistry before opening the billing flow. Results come back to billingListener, which
 * either queries owned purchases or launches an order check.
 */
package app.dorneren.async;

import kotlin.Pair;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.reward.LiveDataObserver;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.recharge.activity.YuanQiRechargeFragment$initData$5;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;
import com.renretro.dorneren.viewbingding.ViewBindingDelegatesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RechargeFragment extends Fragment {
    /**
     * Single property reference handed to viewBindingProperty.getValue in getViewBinding.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(RechargeFragment.class, "mViewBinding", "getMViewBinding()Lcom/renretro/dorneren/databinding/FragmentYuanqiRechargeBinding;", 0)};
    /**
     * Binds the fragment's view through RechargeViewBinder and is read only via getViewBinding.
     */
    public final FragmentViewBindingProperty viewBindingProperty = ViewBindingDelegatesKt.viewBinding((Fragment) this, RechargeViewBinder.INSTANCE);
    public final LoginInfoViewModel viewModel = (LoginInfoViewModel) ServiceLocator2.instance.get(LoginInfoViewModel.class);
    /**
     * Its count and price fill the banner in onViewCreated before any store prices arrive.
     */
    public final RechargeItem firstItem = new RechargeItem("item_first", 5.0d, 15000, 0);
    /**
     * -1 means no row is selected; bindOptions resets it and falls back to 0.
     */
    public int selectedIndex = -1;
    /**
     * Default packs of coins, price text and item ID. Only "item1" starts with isSelect 1.
     */
    public final List<RechargeOption> options = ArraysKt.asList(new RechargeOption[]{new RechargeOption("1500", "1.00", "item1", 1), new RechargeOption("8000", "5.00", "item2", 0), new RechargeOption("15000", "9.00", "item3", 0), new RechargeOption("25000", "15.00", "item4", 0), new RechargeOption("32000", "19.00", "item5", 0), new RechargeOption("50000", "29.00", "item6", 0)});
    /**
     * The list most recently passed to bindOptions.
     */
    public List<RechargeOption> currentOptions = CollectionsKt.emptyList();
    /**
     * Set in onViewCreated; getOptionViews throws if it is read earlier.
     */
    public List<OptionItemBinding> optionViews;
    /**
     * bindFirstItem appends the first item's ID here.
     */
    public final List<String> itemIds = new ArrayList();
    /**
     * Key that updatePrices uses to look up the banner price; it stays "" until bindFirstItem sets
     * it.
     */
    public String selectedItemId = "";
    public final Lazy fromLazy = LazyKt.lazy(new FromExtra());
    public final Listener billingListener = new Listener() {
        @Override
        public void onSelected(int code) {
            Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onSubscribeFail:", Integer.valueOf(code)), "msg");
            // Code 7 shows the loading overlay and asks the manager for owned purchases through
            // OwnedPurchasesCallback. Any other code logs an analytics event and shows a failure
            // toast.
            if (code == 7) {
                RechargeFragment fragment = RechargeFragment.this;
                fragment.setLoadingVisible(true);
                BillingManager billingManager = BillingManager.instance;
                // Creates the shared manager on first use and stores it in the static instance.
                // startPurchase and onViewCreated repeat this pattern.
                if (billingManager == null) {
                    billingManager = new BillingManager(fragment.hostContext);
                    BillingManager.instance = billingManager;
                }
                BillingManager.queryPurchases(billingManager, new OwnedPurchasesCallback(fragment), null, null, 6);
            } else {
                String reason = String.valueOf(code);
                // Records the failure code as text under "reason".
                MobclickAgent.onEvent(App.getInstance(), "buy_ct_gp_fl", MapsKt.mapOf(new Pair<>("reason", reason)));
                Context context = RechargeFragment.this.getContext();
                // getContext is null once the fragment is detached, and then no toast is shown.
                if (context != null) {
                    FragmentBindingKt.showToast(context, R.string.recharge_fail);
                }
            }
        }

        @Override
        public void onItemChanged(Purchase2 result) {
            CheckOrderCoroutineKt.launchCheckOrder(RechargeFragment.this, result, true);
        }
    };
    /**
     * Product ID of the last purchase started by startPurchase.
     */
    public String pendingProductId = "";
    /**
     * Application context used when the shared BillingManager is created outside startPurchase.
     */
    public Context hostContext = App.getInstance();

    /** Reads the "from" extra of the hosting activity's intent. */
    final class FromExtra extends Lambda implements Function0 {
        FromExtra() {
            super(0);
        }

        @Override
        public Object invoke() {
            String stringExtra = requireActivity().getIntent().getStringExtra("from");
            // Throws if the activity intent has no "from" extra, so the host must always supply
            // it.
            Intrinsics.checkNotNull(stringExtra);
            return stringExtra;
        }
    }

    public final String getFrom() {
        // The lazy evaluates FromExtra once and caches the string.
        return (String) this.fromLazy.getValue();
    }

    public RechargeFragment() {
        // Passing the layout lets Fragment inflate the view itself.
        super(R.layout.fragment_yuanqi_recharge);
    }

    public final FragmentYuanqiRechargeBinding getViewBinding() {
        return (FragmentYuanqiRechargeBinding) this.viewBindingProperty.getValue((Fragment) this, delegatedProperties[0]);
    }

    public final List<OptionItemBinding> getOptionViews() {
        List<OptionItemBinding> list = this.optionViews;
        // Reading this before onViewCreated throws UninitializedPropertyAccessException, so the
        // return null is never reached.
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("optionViews");
        return null;
    }

    public final void startPurchase(String itemId, int count, boolean isSubscribed) {
        // Remembers the product so later callbacks can refer to it.
        this.pendingProductId = itemId;
        PurchaseRegistry registry = PurchaseRegistry.instance;
        FragmentActivity it = requireActivity();
        Intrinsics.checkNotNullExpressionValue(it, "requireActivity()");
        PurchaseRequest request = new PurchaseRequest(itemId, "recharge", count, isSubscribed);
        // The request is registered under its product ID before the billing flow starts, so it is
        // already present when the result comes back.
        PurchaseRegistry.requests.put(request.productId, request);
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            billingManager = new BillingManager(it);
            BillingManager.instance = billingManager;
        }
        // Opens the purchase flow for this product as the "inapp" type, using the activity as
        // host.
        billingManager.subscribe(it, request.productId, "inapp");
    }

    /**
     * Fills the six rows from options in order and hides rows past the end of the list. For
     * example, a 3-entry list leaves rows 4 to 6 GONE. Each row is marked selected from
     * selectedIndex as it stands when that row is bound. The last entry with isSelect 1 ends up in
     * selectedIndex.
     */
    public final void bindOptions(List<RechargeOption> options) {
        this.currentOptions = options;
        this.selectedIndex = -1;
        int index = 0;
        for (Object item : getOptionViews()) {
            int nextIndex = index + 1;
            // Indexed-loop guard; it fires only if the index wraps negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            OptionItemBinding optionView = (OptionItemBinding) item;
            if (index >= options.size()) {
                optionView.root.setVisibility(View.GONE);
            } else {
                optionView.root.setVisibility(View.VISIBLE);
                RechargeOption it = options.get(index);
                optionView.coins.setText(it.coins);
                optionView.price.setText(it.price);
                if (it.isSelect == 1) {
                    this.selectedIndex = index;
                }
                optionView.root.setSelected(index == this.selectedIndex);
                // The listener carries this row's index, so a click knows which option it was.
                optionView.root.setOnClickListener(new OptionClickListener(this, index, 3));
            }
            index = nextIndex;
        }
        // If no entry is flagged, row 0 becomes selected. This happens even for an empty list,
        // where row 0 is hidden.
        if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
            getOptionViews().get(this.selectedIndex).root.setSelected(true);
        }
    }

    public static final void bindFirstItem(RechargeFragment fragment, RechargeItem firstItem) {
        if (firstItem != null) {
            SubscriptionStatus subscriptionStatus = fragment.viewModel.state.getValue();
            // A state that is not yet loaded (null) counts as not recharged, so the banner shows.
            if (subscriptionStatus == null || !subscriptionStatus.isRecharged()) {
                fragment.itemIds.add(firstItem.getItemId());
                fragment.selectedItemId = firstItem.getItemId();
                fragment.getViewBinding().banner.setVisibility(View.VISIBLE);
                fragment.getViewBinding().number.setText(String.valueOf(firstItem.getCount()));
                fragment.getViewBinding().banner.setOnClickListener(new ClickDispatcher2(fragment, firstItem, 16));
                return;
            }
        }
        // Reached for a null item or an already recharged state.
        fragment.getViewBinding().banner.setVisibility(View.GONE);
    }

    public static final void updatePrices(RechargeFragment fragment, Map<String, SkuDetail> skuDetails, List<RechargeOption> options) {
        // The banner price comes from the SKU matching selectedItemId, if one exists.
        SkuDetail firstSku = skuDetails.get(fragment.selectedItemId);
        if (firstSku != null) {
            fragment.getViewBinding().money.setText(fragment.getString(R.string.only_money, firstSku.price));
        }
        // Overwrites the price text on the option objects in place. Options without a SKU keep
        // their current text.
        for (RechargeOption option : options) {
            SkuDetail skuDetail = skuDetails.get(option.itemId);
            if (skuDetail != null) {
                String str = skuDetail.price;
                // Throws if a matching SKU has a null price.
                Intrinsics.checkNotNull(str);
                option.price = str;
            }
            Intrinsics.checkNotNullParameter(new StringBuilder("itemId: ").append(option.itemId).append(" ---- isSelect : ").append(option.isSelect).toString(), "msg");
        }
        // Rebinding resets the selection from each option's isSelect.
        fragment.bindOptions(options);
    }

    public final boolean getLoadingVisible() {
        // 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden.
        return getViewBinding().loading.getVisibility() == 0;
    }

    public final void setLoadingVisible(boolean visible) {
        getViewBinding().loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getViewBinding().number.setText(String.valueOf(this.firstItem.getCount()));
        // Placeholder from firstItem. Price 5.0 becomes "$5.0" and is formatted into only_money.
        getViewBinding().money.setText(getString(R.string.only_money, Intrinsics.stringPlus("$", Double.valueOf(this.firstItem.getPrice()))));
        getViewBinding().banner.setOnClickListener(new ClickListener(this, 1));
        List<OptionItemBinding> asList = ArraysKt.asList(new OptionItemBinding[]{getViewBinding().option1, getViewBinding().option2, getViewBinding().option3, getViewBinding().option4, getViewBinding().option5, getViewBinding().option6});
        // Must be set before bindOptions below, or getOptionViews throws.
        this.optionViews = asList;
        // post queues the runnable on the options view, so it runs after onViewCreated returns.
        getViewBinding().options.post(new ActionRunnable(this, 17));
        // Binds the default list now; updatePrices rebinds later with store prices.
        bindOptions(this.options);
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            billingManager = new BillingManager(this.hostContext);
            BillingManager.instance = billingManager;
        }
        // Puts this fragment's listener on the shared manager, so purchase results reach
        // billingListener.
        billingManager.purchaseListeners.add(this.billingListener);
        getViewBinding().recharge.setOnClickListener(new ClickListener(this, 0));
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        this.viewModel.state.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 11));
        // Starts the pay-item request in a coroutine tied to this fragment.
        RechargePayItemsCoroutineKt.launchRequestPayItems(this);
        getViewLifecycleOwner().getLifecycle().addObserver(new YuanQiRechargeFragment$initData$5(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPaymentEvent(PaymentEvent it) {
        Intrinsics.checkNotNullParameter(it, "event");
        throw null;
    }
}

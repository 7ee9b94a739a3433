/*
 * Hosts the recharge screen. onCreate binds the layout by hand, fills a ViewPager2 whose first
 * page is a RechargeFragment and whose later pages are GooglePayFragments, and links it to the
 * pay-channel tabs. The "from" extra is kept in fromPage, which drives analytics on page changes.
 * When a member presses back, it also drives the result code or follow-up action chosen by
 * handleBackResult. The activity is registered on EventBus from onCreate to onDestroy, so each
 * PurchaseResultEvent reaches onPaymentEvent on the main thread, which shows either the success
 * panel or a failure toast.
 */
package com.renretro.dorneren.recharge.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;

import org.greenrobot.eventbus.ThreadMode;

import app.dorneren.async.ActionRunnable;
import app.dorneren.async.ActivityRechargeBinding;
import app.dorneren.async.AppState;
import app.dorneren.async.BackClickListener;
import app.dorneren.async.ClickHandler;
import org.greenrobot.eventbus.EventBus;
import app.dorneren.async.FragmentBindingKt;
import app.dorneren.async.GooglePayFragment;
import kotlin.jvm.internal.Intrinsics;
import app.reward.ObserverDispatcher;
import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.RechargeCategories;
import app.dorneren.async.RechargeTabStrategy;
import app.dorneren.async.RefreshEvent;
import app.dorneren.async.ServiceLocator2;
import org.greenrobot.eventbus.Subscribe;
import app.reward.TitleBarBinding;
import app.dorneren.async.RechargeFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * 充值 Activity
 *
 * 第 0 页为 {@link RechargeFragment}，其余页为 {@link GooglePayFragment}。
 *
 * <p>Intent 中的 {@code "from"} 字段记录来源页面；会员按返回键时据此回传结果或通知来源页面。</p>
 */
public final class RechargeActivity extends AppCompatActivity {

    /**
     * Looked up once when the activity object is constructed; isMember decides both back handling
     * and the isVip analytics value.
     */
    public final LoginInfoViewModel vipService = ServiceLocator2.instance.get(LoginInfoViewModel.class);

    /**
     * Set in onCreate through String.valueOf, so a missing "from" extra becomes the string "null"
     * and falls through to the default branch of handleBackResult.
     */
    public String fromPage;

    public ActivityRechargeBinding viewBinding;

    /**
     * 回退时的跳转/回传逻辑：根据 fromPage 决定回传结果或通知哪个页面。
     */
    public final void handleBackResult() {
        // A destroyed activity neither sets a result nor starts another activity.
        if (this.isDestroyed()) {
            return;
        }
        String fromPage2 = this.fromPage;
        // This guard only fires if the method runs before onCreate assigns fromPage.
        if (fromPage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fromPage");
            throw null;
        }
        switch (fromPage2) {
            case "show_habit_calendar":
            case "show_drink_calendar":
            case "show_tomato_calendar":
                setResult(1);
                return;
            case "show_tomato":
                setResult(2);
                return;
            case "memorial":
                EventBus.getDefault().post(new RefreshEvent(true));
                return;
            case "add_more_habit":
                startActivity(new Intent(RechargeActivity.this, AddHabitActivity.class));
                return;
            case "todo":
                setResult(2);
                return;
            default:
                return;
        }
    }

    /**
     * Non-members skip handleBackResult and get only the default back handling; for members the
     * result is set before super.onBackPressed runs, because a result must be set before the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (this.vipService.isMember()) {
            handleBackResult();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onPaymentEvent only receives events in
        // between.
        EventBus.getDefault().register(this);
        Window window = getWindow();
        // 沉浸式状态栏：API 23+ 额外启用深色状态栏图标
        int visibility = Build.VERSION.SDK_INT >= 23 ? 9472 : 1280;
        window.getDecorView().setSystemUiVisibility(visibility);
        // A status bar colour of 0 is fully transparent, letting the layout show behind it.
        window.setStatusBarColor(0);
        View view = getLayoutInflater().inflate(R.layout.activty_recharge, null, false);

        // 逐个查找布局中的子 View；找不到时 missingId 即缺失的 View ID
        int missingId = R.id.content;
        ActivityRechargeBinding binding = null;
        // Each lookup stores its ID in missingId first and breaks out of this labelled block on
        // the first null, leaving binding null. Example: if tv_tip is absent, the block stops
        // there and the exception below names the resource for R.id.tv_tip.
        bind:
        {
            View content = ViewBindings.findChildViewById(view, missingId);
            if (content == null) break bind;
            missingId = R.id.content_top;
            View contentTop = ViewBindings.findChildViewById(view, missingId);
            if (contentTop == null) break bind;
            missingId = R.id.content_top_happy;
            ImageView contentTopHappy = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (contentTopHappy == null) break bind;
            missingId = R.id.content_top_top;
            View contentTopTop = ViewBindings.findChildViewById(view, missingId);
            if (contentTopTop == null) break bind;
            missingId = R.id.tab_pay_channel;
            TabLayout tabPayChannel = (TabLayout) ViewBindings.findChildViewById(view, missingId);
            if (tabPayChannel == null) break bind;
            missingId = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(view, missingId);
            if (titleBarView == null) break bind;
            TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
            missingId = R.id.tv_suc_tip1;
            LinearLayout tvSucTip1 = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (tvSucTip1 == null) break bind;
            missingId = R.id.tv_suc_tip2;
            AppCompatTextView tvSucTip2 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSucTip2 == null) break bind;
            missingId = R.id.tv_suc_tip3;
            AppCompatTextView tvSucTip3 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSucTip3 == null) break bind;
            missingId = R.id.tv_suc_tip4;
            AppCompatTextView tvSucTip4 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSucTip4 == null) break bind;
            missingId = R.id.tv_suc_tip5;
            AppCompatTextView tvSucTip5 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSucTip5 == null) break bind;
            missingId = R.id.tv_tip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTip == null) break bind;
            missingId = R.id.tv_tip_bottom;
            View tvTipBottom = ViewBindings.findChildViewById(view, missingId);
            if (tvTipBottom == null) break bind;
            missingId = R.id.tv_tip_left;
            ImageView tvTipLeft = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (tvTipLeft == null) break bind;
            missingId = R.id.tv_tip_right;
            ImageView tvTipRight = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (tvTipRight == null) break bind;
            missingId = R.id.vip_hat;
            ImageView vipHat = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (vipHat == null) break bind;
            missingId = R.id.vp_pay;
            ViewPager2 vpPay = (ViewPager2) ViewBindings.findChildViewById(view, missingId);
            if (vpPay == null) break bind;
            missingId = R.id.wxp_mi_ll_sub_success;
            LinearLayoutCompat successLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
            if (successLayout == null) break bind;
            missingId = R.id.wxp_success_close;
            AppCompatImageView successClose = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (successClose == null) break bind;
            // Reached only when every lookup succeeded; the inflated root is cast to
            // ConstraintLayout.
            binding = new ActivityRechargeBinding((ConstraintLayout) view, content, contentTop,
                    contentTopHappy, contentTopTop, tabPayChannel, titleBarBinding, tvSucTip1,
                    tvSucTip2, tvSucTip3, tvSucTip4, tvSucTip5, tvTip, tvTipBottom, tvTipLeft,
                    tvTipRight, vipHat, vpPay, successLayout, successClose);
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        this.viewBinding = binding;
        // setContentView comes after binding succeeds, so a layout lacking a view throws before
        // anything is shown.
        setContentView(view);
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }

        // 顶部 titleBar：标题、状态栏高度占位、返回键点击
        TitleBarBinding titleBar = viewBinding.titleBar;
        titleBar.titleView.setText(R.string.yuanqi_get);
        Space statusBarSpace = (Space) titleBar.statusBarSpace;
        ViewGroup.LayoutParams layoutParams = statusBarSpace.getLayoutParams();
        // 读取系统 dimen "status_bar_height" 作为状态栏高度
        int idDimenStatus = getResources().getIdentifier("status_bar_height", "dimen", "android");
        layoutParams.height = getResources().getDimensionPixelSize(idDimenStatus);
        statusBarSpace.setLayoutParams(layoutParams);

        titleBar.backButton.setOnClickListener(new BackClickListener(this, 11));

        // ViewPager 适配器：第 0 页为元气充值 Fragment，其余为 Google 支付 Fragment
        viewBinding.vpPay.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The page count follows RechargeCategories.CATEGORIES, but only index 0 of that
                // list is read, for the first page's category key.
                return RechargeCategories.CATEGORIES.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    String categoryKey = RechargeCategories.CATEGORIES.get(position).key;
                    Intrinsics.checkNotNullParameter(categoryKey, "categoryKey");
                    RechargeFragment fragment = new RechargeFragment();
                    Bundle args = new Bundle();
                    args.putString("category_key", categoryKey);
                    fragment.setArguments(args);
                    return fragment;
                } else {
                    // Every page after the first gets the same three extras copied from the
                    // launching intent; an absent extra is stored as null in the arguments.
                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    GooglePayFragment fragment = new GooglePayFragment();
                    Bundle args = new Bundle();
                    args.putString("from", intent.getStringExtra("from"));
                    args.putString("source", intent.getStringExtra("source"));
                    args.putString("category", intent.getStringExtra("category"));
                    fragment.setArguments(args);
                    return fragment;
                }
            }
        });

        // attach must follow setAdapter, since TabLayoutMediator throws IllegalStateException when
        // ViewPager2 has no adapter yet; tab setup comes from RechargeTabStrategy.INSTANCE.
        new TabLayoutMediator(viewBinding.tabPayChannel, viewBinding.vpPay, RechargeTabStrategy.INSTANCE).attach();

        // Assigned after the adapter is set, but the pages read the intent themselves, so only the
        // back handling and analytics depend on this field.
        this.fromPage = String.valueOf(getIntent().getStringExtra("from"));

        // 带 goVip 进入时观察会员状态
        if (getIntent().getBooleanExtra("goVip", false)) {
            // ObserverDispatcher's RechargeActivity branch takes every type above 12.
            this.vipService.state.observe(RechargeActivity.this, new ObserverDispatcher(this, 13));
        }
        viewBinding.vpPay.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 logs buy_ct_gp_sw with the source converted by toCtSource; position 1
                // logs show_gp_page_vip with fromPage and isVip as "true" or "false"; other
                // positions log nothing.
                if (position == 0) {
                    App app = App.getInstance();
                    String fromPage = RechargeActivity.this.fromPage;
                    if (fromPage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fromPage");
                        throw null;
                    }
                    MobclickAgent.onEvent(app, "buy_ct_gp_sw", MapsKt.mapOf(new Pair<>("ct_source", FragmentBindingKt.toCtSource(fromPage))));
                } else if (position == 1) {
                    String fromPage = RechargeActivity.this.fromPage;
                    if (fromPage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fromPage");
                        throw null;
                    }
                    boolean isVip = RechargeActivity.this.vipService.isMember();
                    MobclickAgent.onEvent(App.getInstance(), "show_gp_page_vip", MapsKt.mapOf(new Pair<>("from_page", fromPage), new Pair<>("isVip", String.valueOf(isVip))));
                }
            }
        });
        viewBinding.successClose.setOnClickListener(new ClickHandler(this, 14));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so EventBus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理支付结果事件：成功时显示成功提示并在 5 秒后执行后续动作，否则弹 toast。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPaymentEvent(@NonNull GooglePayFragment.PurchaseResultEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // On success the panel is shown and an ActionRunnable is posted on successLayout to run
        // 5000 ms later; on failure only a buy_vip_fail toast appears and the panel is left
        // unchanged.
        if (event.success) {
            viewBinding.successLayout.setVisibility(View.VISIBLE);
            viewBinding.successLayout.postDelayed(new ActionRunnable(this, 16), 5000L);
        } else {
            FragmentBindingKt.showToast(this, R.string.buy_vip_fail);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset each time the activity comes to the foreground.
        AppState.isBackgroundStart = false;
    }
}

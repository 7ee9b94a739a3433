package com.renretro.dorneren.recharge.activity;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dorneren.async.BillingManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import app.dorneren.async.RechargeFragment;

/**
 * RechargeFragment 在 initData 中注册的生命周期观察者。
 * <ul>
 *   <li>{@link #onCreate(LifecycleOwner)} → 注册 EventBus</li>
 *   <li>{@link #onDestroy(LifecycleOwner)} → 注销 EventBus，清空本地 SKU 列表、BillingManager 缓存的 SKU 详情
 *       以及购买结果监听器集合</li>
 * </ul>
 */
public final class YuanQiRechargeFragment$initData$5 implements DefaultLifecycleObserver {

    @NonNull
    public final RechargeFragment fragment;

    public YuanQiRechargeFragment$initData$5(@NonNull RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Registration happens here and is undone in onDestroy, so the fragment receives events only
        // between the two calls.
        EventBus.getDefault().register(this.fragment);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        EventBus.getDefault().unregister(this.fragment);
        // 清空 Fragment 持有的 SKU ID 列表
        this.fragment.itemIds.clear();
        Context context = this.fragment.hostContext;
        Intrinsics.checkNotNullParameter(context, "context");

        // 清空 BillingManager 的 SKU 详情缓存（BillingManager 为懒创建的单例）
        BillingManager billing = BillingManager.instance;
        // If no shared instance exists yet, one is created from the fragment's context, so the
        // clear below is never skipped.
        if (billing == null) {
            billing = new BillingManager(context);
            BillingManager.instance = billing;
        }
        BillingManager.clearSkuDetails(billing, null, 1);
        // 清空 BillingManager 的购买结果监听器集合
        Context context2 = this.fragment.hostContext;
        Intrinsics.checkNotNullParameter(context2, "context");
        // Looked up again, so this uses whatever instance is current after the clear above.
        BillingManager billing2 = BillingManager.instance;
        if (billing2 == null) {
            billing2 = new BillingManager(context2);
            BillingManager.instance = billing2;
        }
        // Purchase listeners are cleared here. The GooglePayFragment observer clears the
        // subscription listeners instead.
        billing2.purchaseListeners.clear();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }
}

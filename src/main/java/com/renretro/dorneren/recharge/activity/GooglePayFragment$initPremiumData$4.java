/*
 * Lifecycle observer for a GooglePayFragment that does all its work in onDestroy, and every other
 * callback is empty. There it empties the fragment's skuIdList and, when the fragment has a host
 * activity, clears the BillingManager's cached SKU details and its subsListeners set.
 */
package com.renretro.dorneren.recharge.activity;

import androidx.annotation.NonNull;

import app.dorneren.async.BillingManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import app.dorneren.async.GooglePayFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
/**
 * GooglePayFragment 在 initPremiumData 中注册的生命周期观察者。
 *
 * 回调 {@link #onDestroy(LifecycleOwner)} 中：
 * <ol>
 *   <li>清空 Fragment 持有的 SKU 列表</li>
 *   <li>清空 BillingManager 缓存的 SKU 详情</li>
 *   <li>清空订阅状态监听器集合</li>
 * </ol>
 */
public final class GooglePayFragment$initPremiumData$4 implements DefaultLifecycleObserver {

    @NonNull
    public final GooglePayFragment fragment;

    public GooglePayFragment$initPremiumData$4(@NonNull GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // 1. 清 Fragment 本地 SKU 列表
        this.fragment.skuIdList.clear();
        FragmentActivity host = this.fragment.host;
        // Without a host the method returns after clearing only skuIdList, leaving the
        // BillingManager caches as they were.
        if (host == null) return;
        // 2. 清 BillingManager 缓存的 SKU 详情（BillingManager 为懒创建的单例）
        BillingManager billing = BillingManager.instance;
        if (billing == null) {
            billing = new BillingManager(host);
            BillingManager.instance = billing;
        }
        BillingManager.clearSkuDetails(billing, null, 1);
        // 3. 清空订阅状态监听器
        BillingManager billing2 = BillingManager.instance;
        if (billing2 == null) {
            billing2 = new BillingManager(host);
            BillingManager.instance = billing2;
        }
        billing2.subsListeners.clear();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }
}

/*
 * Lazily creates a view binding for a fragment and ties it to the fragment's view lifecycle. The
 * first getValue call registers the lifecycle observer and builds the binding from requireView
 * through the supplied factory. Later calls return the cached instance while the field is
 * non-null. The observer's destroy callback schedules ClearBindingTask on the main thread.
 */
package com.renretro.dorneren.viewbingding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.reward.ClearBindingTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

public final class FragmentViewBindingProperty<T extends ViewBinding> {
    public T binding;
    public final FragmentViewBindingProperty<T>.BindingLifecycleObserver lifecycleObserver;
    public final Function1<View, T> viewBindingFactory;

    public FragmentViewBindingProperty(Function1<? super View, ? extends T> oneArgFunction) {
        this.viewBindingFactory = (Function1<View, T>) oneArgFunction;
        this.lifecycleObserver = new BindingLifecycleObserver();
    }

    @MainThread
    public T getValue(Fragment fragment, KProperty<?> kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        T bind = this.binding;
        if (bind == null) {
            // getValue must run after the fragment's view exists, since requireView and
            // getViewLifecycleOwner both throw before it is created.
            fragment.getViewLifecycleOwner().getLifecycle().addObserver(this.lifecycleObserver);
            Function1<View, T> function = this.viewBindingFactory;
            View requireView = fragment.requireView();
            Intrinsics.checkNotNullExpressionValue(requireView, "thisRef.requireView()");
            bind = function.invoke(requireView);
            this.binding = bind;
        }
        return bind;
    }

    public final class BindingLifecycleObserver implements DefaultLifecycleObserver {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        @MainThread
        public void onDestroy(LifecycleOwner lifecycleOwner) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            // Unregistering lets the single observer instance be registered again on a later view
            // lifecycle; posting defers the task until after this callback returns.
            lifecycleOwner.getLifecycle().removeObserver(this);
            // Release the binding on the main thread once the view lifecycle is destroyed.
            this.handler.post(new ClearBindingTask(FragmentViewBindingProperty.this));
        }
    }
}

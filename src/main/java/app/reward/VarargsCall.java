/*
 * Declares call methods taking any number of Object arguments, one extending BaseCall and a nested
 * one extending BaseCallback.
 */
package app.reward;

import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback;

public interface VarargsCall<V> extends BaseCall<V> {
    @Override
    Object call(Object... args);

    interface VarargsCallback<V> extends BaseCallback<V> {
        @Override
        Object call(Object... args);
    }
}

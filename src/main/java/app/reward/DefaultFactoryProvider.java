/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, for use as the factory
 * producer of a ViewModelLazy. The factory is fetched on each call and asserted non-null before it
 * is returned.
 */
package app.reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    public final ComponentActivity activity;
}

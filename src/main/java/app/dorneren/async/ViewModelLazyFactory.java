/*
 * Builds a lazy ViewModel holder for a fragment. When no factory producer is supplied, it
 * substitutes one that asks the fragment for its default factory only when invoked, and
 * ViewModelLazy calls the producers when the model is first requested.
 */
package app.dorneren.async;

import androidx.lifecycle.ViewModel;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelLazyFactory {
    public static final <VM extends ViewModel> Lazy<VM> createViewModelLazy(final Fragment $this$createViewModelLazy, KClass<VM> viewModelClass, Function0<? extends ViewModelStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        // Falls back to the fragment's default factory when no producer is given.
        final class DefaultFactoryProducer extends Lambda implements Function0 {
            public DefaultFactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = $this$createViewModelLazy.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullParameter(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        }

        // A null factoryProducer is replaced here, so ViewModelLazy always receives a non-null
        // producer; storeProducer is passed through as given.
        if (factoryProducer == null) {
            factoryProducer = new DefaultFactoryProducer();
        }

        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
    }
}

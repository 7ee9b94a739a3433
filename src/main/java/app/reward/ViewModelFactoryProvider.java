/*
 * Zero-argument function that returns the default ViewModelProvider factory of the activity
 * hosting the given fragment. CalendarFragment2 passes it as the factory source for its lazily
 * created view model, so requireActivity runs only when invoked and throws if the fragment is not
 * attached then.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        // Lambda's argument is the arity, 0 here to match Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ComponentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

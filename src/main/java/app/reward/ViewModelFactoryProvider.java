package app.reward;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Uses the activity's default factory to pair with the activity store from ViewModelStoreProvider;
 * it runs on first access, when the fragment must be attached.
 */
public final class ViewModelFactoryProvider extends Lambda implements NoArgFunction {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ComponentActivity requireActivity = this.fragment.requireActivity();
        RuntimeChecks.checkExpressionValue(requireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        RuntimeChecks.checkExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

package app.dorneren.async;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * 提供宿主 Activity 的默认 ViewModel 工厂。
 */
public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Looks up the activity when called, so the view model must not be read before the fragment is
     * attached; requireActivity throws otherwise.
     */
    @Override
    public Object b() {
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.g(activity, "requireActivity()");
        androidx.lifecycle.m.b defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.g(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

package app.reward;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a ViewModelStore to a lazy view model. Made with an activity it gives that activity's
 * store; with a fragment, the store of the fragment's activity, so the view model outlives the
 * fragment; with an owner producer, the store of whatever owner the producer returns.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Fragment fragment;
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        if (this.ownerProducer != null) {
            // The producer is invoked on every call, and its result must be a ViewModelStoreOwner
            // or the cast throws.
            return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        }
        if (this.fragment != null) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            ComponentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            return requireActivity.getViewModelStore();
        }
        // Runs lazily on first ViewModel access. The activity must already be attached to its
        // application, or this throws.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
        this.fragment = null;
        this.ownerProducer = null;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.activity = null;
        this.fragment = fragment;
        this.ownerProducer = null;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.activity = null;
        this.fragment = null;
        this.ownerProducer = ownerProducer;
    }
}

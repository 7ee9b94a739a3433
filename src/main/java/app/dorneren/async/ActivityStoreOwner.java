/*
 * Zero-argument function that returns the ViewModelStore of the activity hosting the given
 * fragment, so view models obtained through it are kept at activity scope.
 */
package app.dorneren.async;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class ActivityStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws when the fragment is not attached, so invoke only works after
        // attachment.
        ComponentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}

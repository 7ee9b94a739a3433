/*
 * Zero-argument Kotlin lambda that opens the "home" page from the fragment's activity.
 * requireActivity throws IllegalStateException if the fragment is not attached when the lambda is
 * invoked.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class HomeNavigator extends Lambda<Unit> implements Function0<Unit> {
    public final PetsFragment fragment;

    public HomeNavigator(PetsFragment petsFragment) {
        super(0);
        this.fragment = petsFragment;
    }

    @Override
    public Unit invoke() {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        LazyUtil.openPage(requireActivity, "home");
        return Unit.INSTANCE;
    }
}

package app.reward;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the "home" page. requireActivity throws if the fragment is not attached to an activity.
 */
public final class HomeNavigator extends Lambda implements NoArgFunction<Unit> {
    public final PetsFragment fragment;

    public HomeNavigator(PetsFragment petsFragment) {
        super(0);
        this.fragment = petsFragment;
    }

    @Override
    public Unit invoke() {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        mh1.f(requireActivity, "requireActivity()");
        LazyUtil.openPage(requireActivity, "home");
        return Unit.INSTANCE;
    }
}

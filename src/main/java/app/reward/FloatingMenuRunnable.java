package app.reward;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.widget.ContentLoadingProgressBar;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;

import java.util.Objects;

public final class FloatingMenuRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public FloatingMenuRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Carousel carousel = (Carousel) target;
                carousel.mMotionLayout.setTransitionDuration(carousel.mAnimateTargetDelay);
                if (carousel.mTargetIndex < carousel.mIndex) {
                    carousel.mMotionLayout.transitionToState(carousel.mPreviousState, carousel.mAnimateTargetDelay);
                }
                else {
                    carousel.mMotionLayout.transitionToState(carousel.mNextState, carousel.mAnimateTargetDelay);
                }
                break;
            case 1:
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) target;
                progressBar.mStartTime = -1L;
                progressBar.mDismissed = false;
                progressBar.removeCallbacks(progressBar.mDelayedHide);
                progressBar.mPostedHide = false;
                if (!progressBar.mPostedShow) {
                    progressBar.postDelayed(progressBar.mDelayedShow, 500L);
                    progressBar.mPostedShow = true;
                }
                break;
            case 2:
                PayFragment payFragment = (PayFragment) target;
                String TAG = PayFragment.TAG;
                Objects.requireNonNull(payFragment);
                if (PurchaseManager.getInstance().isPurchased()) {
                    payFragment.showToast(payFragment.getString(R.string.restore_buy_success));
                }
                else {
                    payFragment.showToast(payFragment.getString(R.string.no_restore_buy));
                }
                if (payFragment.getActivity() != null) {
                    payFragment.refreshUserInfo();
                }
                break;
            default:
                FloatingActionMenu menu = (FloatingActionMenu) target;
                Intrinsics.checkNotNullParameter(menu, "");
                menu.toggle(true, null);
                return;
        }
    }
}

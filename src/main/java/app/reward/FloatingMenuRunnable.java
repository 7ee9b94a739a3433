/*
 * Runnable that performs one of four UI actions on its target, chosen by kind: 0 steps a Carousel,
 * 1 shows a ContentLoadingProgressBar, 2 reports a purchase-restore result on a PayFragment, and
 * any other value toggles a FloatingActionMenu. The target is cast to the type its kind expects,
 * so a mismatched pair fails with ClassCastException only when run.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.widget.ContentLoadingProgressBar;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;

import java.util.Objects;

public final class FloatingMenuRunnable implements Runnable {
    /**
     * Selects the branch in run; values other than 0, 1 and 2 all mean the menu toggle.
     */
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
                // Carousel's fields are private; its own posted step (lambda$updateItems$0) runs the
                // same transition toward the target index.
                try {
                    // If Carousel has no such private method, or the call itself fails, the error
                    // is rethrown as IllegalStateException, so the runnable fails instead of
                    // skipping the step.
                    java.lang.reflect.Method step = Carousel.class.getDeclaredMethod("lambda$updateItems$0");
                    step.setAccessible(true);
                    step.invoke(carousel);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 1:
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) target;
                // The bar's fields are package-private in AndroidX; show() runs this same reset and
                // delayed show.
                progressBar.show();
                break;
            case 2:
                PayFragment payFragment = (PayFragment) target;
                Objects.requireNonNull(payFragment);
                // VIP status only chooses which toast text appears; a toast is shown either way.
                if (BillingClientProxy.getInstance().isVip()) {
                    payFragment.showToast(payFragment.getString(R.string.restore_buy_success));
                }
                else {
                    payFragment.showToast(payFragment.getString(R.string.no_restore_buy));
                }
                // User info is refreshed only while the fragment is attached to an activity.
                if (payFragment.getActivity() != null) {
                    payFragment.refreshUserInfo();
                }
                break;
            default:
                FloatingActionMenu menu = (FloatingActionMenu) target;
                // A null target throws here, before toggle(true, null) runs.
                Intrinsics.checkNotNullParameter(menu, "");
                menu.toggle(true, null);
                return;
        }
    }
}

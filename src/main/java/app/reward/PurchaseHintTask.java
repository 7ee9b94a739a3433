/*
 * Deferred step for the pay screen that either opens the buy-introduction dialog or shows a toast
 * saying why the purchase is blocked. All inputs are fixed at construction. run shows a dialog or
 * toast, so it has to run on the main thread.
 */
package app.reward;

import android.view.View;
import android.widget.Toast;

import com.renretro.beautify.collection.pets.R;

public final class PurchaseHintTask implements Runnable {
    public final PayFragment fragment;
    public final boolean showBuyIntro;
    public final String message;
    public final View view;
    public final int reasonCode;

    @Override
    public final void run() {
        // The dialog takes priority: when showBuyIntro is true, reasonCode is ignored.
        if (showBuyIntro) {
            BuyIntroduceDialog dialog = new BuyIntroduceDialog();
            dialog.action = new BuyIntroduceAction(view, message, 4);
            dialog.show(fragment.getChildFragmentManager(), "BuyIntroduce");
        } else if (reasonCode == 1) {
            EventTracker.getInstance().onEvent(view.getContext(), "rd_fl", "" + reasonCode);
            Toast.makeText(view.getContext(), R.string.text_not_first_buy_vip, Toast.LENGTH_SHORT).show();
        } else if (reasonCode == 2) {
            EventTracker.getInstance().onEvent(view.getContext(), "rd_fl", "" + reasonCode);
            Toast.makeText(view.getContext(), R.string.text_can_not_refund, Toast.LENGTH_SHORT).show();
        }
    }

    public PurchaseHintTask(
            PayFragment fragment, boolean showBuyIntro, View view,
            String message, int reasonCode) {
        this.fragment = fragment;
        this.showBuyIntro = showBuyIntro;
        this.view = view;
        this.message = message;
        this.reasonCode = reasonCode;
    }
}

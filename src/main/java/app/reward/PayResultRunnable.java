package app.reward;

import android.widget.Toast;

import com.obrora.pay_wx.activity.BuyIntroduceActivity;

/**
 * Hands a payment result to the offer page on the main thread: a success closes the page, a
 * failure shows the message and leaves it open.
 */
public final class PayResultRunnable implements Runnable {
    public final BuyIntroduceActivity activity;
    public final boolean success;
    public final String message;
    public final int errorCode;

    public PayResultRunnable(BuyIntroduceActivity activity, boolean success, String message, int errorCode) {
        this.activity = activity;
        this.success = success;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (success) {
            activity.finish();
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}

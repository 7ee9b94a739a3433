package app.reward;

import android.view.View;
import android.widget.Toast;

import com.renretro.beautify.collection.pets.R;

/**
 * A VIP pay request from the pay page (type 3 is the refund request). The WeChat pay module is
 * absent, so the request is always refused and the page shows the failure.
 */
public final class VipPurchaseTask implements Runnable {
    public final PayFragment page;
    public final View view;
    public final int type;

    public VipPurchaseTask(PayFragment page, View view, int type) {
        this.page = page;
        this.view = view;
        this.type = type;
    }

    @Override
    public final void run() {
        this.view.post(() -> Toast.makeText(this.view.getContext(), R.string.text_refund_fail, Toast.LENGTH_SHORT).show());
    }
}

package app.dorneren.async;

import android.view.View;

/**
 * Clicks of the recharge page: kind 0 is the recharge button (buys the selected coin package),
 * kind 1 the first-charge banner before its store price has arrived.
 */
public final class ClickListener implements View.OnClickListener {
    public final RechargeFragment fragment;
    public final int kind;

    public ClickListener(RechargeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // bindOptions leaves selectedIndex at 0 or above once options are shown.
            if (fragment.selectedIndex < 0 || fragment.selectedIndex >= fragment.currentOptions.size()) {
                return;
            }
            RechargeOption option = fragment.currentOptions.get(fragment.selectedIndex);
            fragment.startPurchase(option.itemId, Integer.parseInt(option.coins), false);
        } else {
            RechargeItem item = fragment.firstItem;
            fragment.startPurchase(item.getItemId(), item.getCount(), true);
        }
    }
}

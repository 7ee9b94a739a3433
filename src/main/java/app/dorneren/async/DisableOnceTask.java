/*
 * Hides the recharge fragment's loading indicator when invoked as a no-argument function. Any
 * exception from that call is swallowed, and it returns Unit.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DisableOnceTask extends Lambda implements Function0 {
    public DisableOnceTask(RechargeFragment rechargeFragment) {
        super(0);
        this.host = rechargeFragment;
    }

    @Override
    public Object invoke() {
        try {
            this.host.setLoadingVisible(false);
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

    public final RechargeFragment host;
}

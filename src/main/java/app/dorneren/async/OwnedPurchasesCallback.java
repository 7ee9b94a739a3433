package app.dorneren.async;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Answer of the owned-purchases query the recharge page runs when the store says the item is
 * already owned: each owned purchase is checked with the server and consumed, silently; with none
 * owned the loading view is hidden again.
 */
public final class OwnedPurchasesCallback extends Lambda implements Function2 {
    public final RechargeFragment fragment;

    public OwnedPurchasesCallback(RechargeFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object hasOwned, Object purchases) {
        List<Purchase2> owned = (List<Purchase2>) purchases;
        if (!((Boolean) hasOwned) || owned == null || owned.isEmpty()) {
            this.fragment.setLoadingVisible(false);
            return Unit.INSTANCE;
        }
        for (Purchase2 purchase : owned) {
            CheckOrderCoroutineKt.launchCheckOrder(this.fragment, purchase, false);
        }
        return Unit.INSTANCE;
    }
}

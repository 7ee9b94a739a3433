package app.dorneren.async;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Takes the subscriptions a restore found and has the server check the first one, the same check a
 * new purchase gets; its result arrives as a PurchaseResultEvent.
 */
public final class ResumeBuySuccessAction extends Lambda implements Function1 {
    public final GooglePayFragment fragment;

    public ResumeBuySuccessAction(GooglePayFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        List<Purchase2> purchases = (List<Purchase2>) obj;
        if (!purchases.isEmpty()) {
            Purchase2 purchase = purchases.get(0);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GooglePayCheckPurchaseKt.googlePayCheckPurchase(purchase, this.fragment, continuation));
        }
        return Unit.INSTANCE;
    }
}

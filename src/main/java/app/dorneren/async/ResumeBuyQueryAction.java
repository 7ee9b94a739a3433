/*
 * A two-argument lambda that receives the purchase query's flag and list. When the flag is true,
 * the list goes to onSuccess. When it is false, onFailure gets 0 and the list is not read.
 */
package app.dorneren.async;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Answers a restore's purchase query: found subscriptions go to onSuccess, and an empty answer to
 * onFailure with code 0.
 */
public final class ResumeBuyQueryAction extends Lambda implements Function2 {
    public final Function1<List<Purchase2>, Unit> onSuccess;
    public final Function1<Integer, Unit> onFailure;

    public ResumeBuyQueryAction(Function1<? super List<Purchase2>, Unit> onSuccess, Function1<? super Integer, Unit> onFailure) {
        super(2);
        // These unchecked casts narrow the wildcard types.
        this.onSuccess = (Function1<List<Purchase2>, Unit>) onSuccess;
        this.onFailure = (Function1<Integer, Unit>) onFailure;
    }

    @Override
    public Object invoke(Object hasPurchase, Object purchases) {
        // hasPurchase must be a Boolean; null throws on unboxing.
        if (((Boolean) hasPurchase).booleanValue()) {
            this.onSuccess.invoke((List<Purchase2>) purchases);
        } else {
            this.onFailure.invoke(0);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A pending send that, once its offer succeeds, runs a callback with its element. An exception the
 * callback raises is handed to the continuation's context exception handler instead of being
 * thrown.
 */
package app.reward;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;

public final class SelectOfferWrapper<E> extends PendingSend<E> {
	public final Function1<E, Unit> block;

	public SelectOfferWrapper(E pad, CancellableContinuation2<? super Unit> cont,
			Function1<? super E, Unit> callback) {
		super(pad, cont);
		this.block = (Function1<E, Unit>) callback;
	}

	@Override
	public void dispatch() {
		Function1<E, Unit> b = block;
		E padding = this.element;

		CoroutineContext context = this.cont.getContext();
		// The callback runs through callCatchingException, and a non-null result means it failed.
		DeliveryException undispatched = UndeliveredElements.callCatchingException(b, padding, null);
		if (undispatched != null) {
			BuildersKt.handleException(context, undispatched);
		}
	}

	@Override
	public boolean tryOffer() {
		// dispatch runs only after the parent offer succeeds, so a failed offer never invokes the
		// callback.
		if (super.tryOffer()) {
			dispatch();
			return true;
		} else {
			return false;
		}
	}
}

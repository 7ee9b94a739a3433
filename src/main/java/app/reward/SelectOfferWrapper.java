package app.reward;

public final class SelectOfferWrapper<E> extends PendingSend<E> {
	public final ValueCallback<E, Unit> block;

	public SelectOfferWrapper(E pad, CancellableContinuation2<? super Unit> cont,
			ValueCallback<? super E, Unit> callback) {
		super(pad, cont);
		this.block = (ValueCallback<E, Unit>) callback;
	}

	@Override
	public void dispatch() {
		ValueCallback<E, Unit> b = block;
		E padding = this.element;

		CoroutineContext context = this.cont.getContext();
		DeliveryException undispatched = UndeliveredElements.callCatchingException(b, padding, null);
		if (undispatched != null) {
			BuildersKt.handleException(context, undispatched);
		}
	}

	@Override
	public boolean tryOffer() {
		if (super.tryOffer()) {
			dispatch();
			return true;
		} else {
			return false;
		}
	}
}

package app.reward;

public final class RemindDrinkDismissAction extends Lambda implements NoArgFunction {

	public final PetConfig viewModel;
	public final NoArgFunction<Unit> callback;

	public RemindDrinkDismissAction(PetConfig petConfig, NoArgFunction<Unit> callback) {
		super(0);
		this.viewModel = petConfig;
		this.callback = callback;
	}

	/**
	 * Clears the dialog click hook first, then runs the drink reminder window operation, then the
	 * caller's callback.
	 */
	@Override
	public Object invoke() {
		viewModel.clickListenerWhenShowDialog = null;
		FloatingWindowManager.INSTANCE.perform(FloatingWindowManager.WindowOperation.PET_REMIND_DRINK);
		callback.invoke();
		return Unit.INSTANCE;
	}
}

/*
 * No-argument function that clears the click listener set for the shown dialog, dismisses the
 * drink-reminder floating window, then runs the given callback, in that order.
 */
package app.reward;

import pet.FloatingWindowManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RemindDrinkDismissAction extends Lambda<Unit> implements Function0<Unit> {

	public final PetConfig viewModel;
	public final Function0<Unit> callback;

	public RemindDrinkDismissAction(PetConfig petConfig, Function0<Unit> callback) {
		super(0);
		this.viewModel = petConfig;
		this.callback = callback;
	}

	@Override
	public Unit invoke() {
		viewModel.setClickListenerWhenShowDialog(null);
		FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_REMIND_DRINK);
		callback.invoke();
		return Unit.INSTANCE;
	}
}

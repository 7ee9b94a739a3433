package app.reward;

import com.renretro.dorneren.MainActivity;

public final class SetFragmentAction extends Lambda implements OneArgFunction {
	public final MainActivity activity;

	public SetFragmentAction(MainActivity activity) {
		// Arity 1: the function takes one argument.
		super(1);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object it) {
		// The argument must be an AppDialogFragment, or the cast throws ClassCastException.
		AppDialogFragment dialog = (AppDialogFragment) it;
		activity.dialog = dialog;
		return Unit.instance;
	}
}

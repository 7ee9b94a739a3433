/*
 * One-argument Kotlin function that stores the dialog it receives as the main activity's current
 * dialog and returns Unit.
 */
package app.reward;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import com.renretro.dorneren.MainActivity;
import kotlin.jvm.functions.Function1;

public final class SetFragmentAction extends Lambda implements Function1 {
	public final MainActivity activity;

	public SetFragmentAction(MainActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object it) {
		// Any argument other than an AppDialogFragment fails the cast; null passes and clears the
		// activity's dialog.
		AppDialogFragment dialog = (AppDialogFragment) it;
		activity.dialog = dialog;
		return Unit.INSTANCE;
	}
}

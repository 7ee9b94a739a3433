package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.View;

import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;
import kotlin.jvm.functions.Function0;

/**
 * Consumes only the back key: it closes the menu and runs the finish action after closing; other
 * keys go on to other handlers.
 */
public final class BackKeyListener implements View.OnKeyListener {

	public final PetTagBinding binding;
	public final Function0 onFinish;

	public BackKeyListener(PetTagBinding petTagBinding, Function0 finishAction) {
		binding = petTagBinding;
		onFinish = finishAction;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		PetTagBinding binding = this.binding;

		Function0 finish = this.onFinish;
		Intrinsics.checkNotNullParameter(binding, "$binding");
		Intrinsics.checkNotNullParameter(finish, "$finish");
		// Key code 4 is KEYCODE_BACK.
		if (keyCode != 4) {
			return false;
		}
		if (event.getAction() != KeyEvent.ACTION_UP) {
			return true;
		}
		FloatingActionMenu menu = binding.menu;
		Intrinsics.checkNotNullExpressionValue(menu, "binding.menu");
		// The menu is open while its back key is heard, so toggling folds it up (animated, the
		// default), then the finish action runs.
		menu.toggle(true, new PetMenuAction(finish));
		return true;
	}
}

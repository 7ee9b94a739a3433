/*
 * Key listener shared by several floating windows, with type choosing how the back key is handled.
 * Types 0 and 1 dismiss the window whose WindowOperation is stored in key and then call finish.
 * Any other type treats key as a PetTagBinding and folds its floating action menu. Each case
 * returns true only for the back key, so other keys pass on to the view.
 */
package app.dorneren.async;

import app.reward.PetTagBinding;
import pet.FloatingWindowManager;
import kotlin.jvm.functions.Function0;
import android.view.KeyEvent;
import android.view.View;

import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;

public final class KeyDismissListener implements View.OnKeyListener {
    public final int type;
    public final Object key;
    public final Function0 finish;

    /**
     * The constructor takes key, finish, then type, an order unlike the fields'.
     */
    public KeyDismissListener(Object obj, Function0 function0, int i) {
        this.type = i;
        this.key = obj;
        this.finish = function0;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        int type = this.type;
        boolean handled = false;
        switch (type) {
            case 0:
                {
                    FloatingWindowManager.WindowOperation dialogType = (FloatingWindowManager.WindowOperation) this.key;
                    Function0 finish = this.finish;
                    // 4 is KeyEvent.KEYCODE_BACK
                    if (i == 4) {
                        FloatingWindowManager.INSTANCE.dismissType(dialogType);
                        finish.invoke();
                        handled = true;
                    }
                    return handled;
                }
            case 1:
                {
                    FloatingWindowManager.WindowOperation dialogType = (FloatingWindowManager.WindowOperation) this.key;
                    Function0 finish = this.finish;
                    if (i == 4) {
                        FloatingWindowManager.INSTANCE.dismissType(dialogType);
                        // Type 1 accepts a null finish and in that case only dismisses the window.
                        if (finish != null) {
                            finish.invoke();
                        }
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    // For any type other than 0 or 1, key must be a PetTagBinding or this cast
                    // throws.
                    PetTagBinding binding = (PetTagBinding) this.key;
                    Function0 finish = this.finish;
                    if (i == 4) {
                        FloatingActionMenu menu = binding.menu;
                        // finish is not called here. It is handed to PetMenuAction, which is
                        // passed to toggle, which folds the open menu.
                        menu.toggle(true, new PetMenuAction(finish));
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}

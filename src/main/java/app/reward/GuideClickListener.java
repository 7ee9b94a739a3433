package app.reward;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on the guide layer of the pet menu; kind 1 ends the guide, which closes the menu.
 */
public final class GuideClickListener implements View.OnClickListener {
    public final Function0<Unit> onClose;
    public final int kind;

    public GuideClickListener(Function0<Unit> onClose, int kind) {
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            new PetMenuAction(onClose).invoke();
        }
    }
}

/*
 * Cancellation callback that removes its owner node. The cancel hook and the function form do the
 * same removal and ignore the cause; the function form returns Unit.
 */
package app.reward;

import kotlin.Unit;

public final class RemoveOnCancelHandler extends AbstractPetBase2 {

    public final RemovableNode owner;

    public RemoveOnCancelHandler(RemovableNode owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(Throwable cause) {
        this.owner.remove();
    }

    @Override
    public Object invoke(Object cause) {
        // The cast throws ClassCastException for an argument that is not a Throwable; null passes.
        Throwable throwable = (Throwable) cause;
        this.owner.remove();
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "RemoveOnCancel[" + this.owner + ']';
    }
}

package app.reward;

/**
 * Confirm handler for the pet feel reminder dialog.
 */
public final class ResetFeelReminderAction extends LambdaBase implements VoidCallback {
    public final PetConfig owner;
    public final VoidCallback<UnitValue> onConfirm;

    public ResetFeelReminderAction(PetConfig petConfig, VoidCallback<UnitValue> voidCallback) {
        super(0);
        this.owner = petConfig;
        this.onConfirm = voidCallback;
    }

    @Override
    public Object invoke() {
        // The dialog click hook is cleared first, then the window operation is finished, then the
        // caller's callback runs.
        this.owner.clickListenerWhenShowDialog = null;
        FloatingWindowManager.INSTANCE.finishOperation(FloatingWindowManager.WindowOperation.PET_FEEL_REMINDER);
        this.onConfirm.invoke();
        return UnitValue.INSTANCE;
    }
}

package app.reward;

public final class RemindDrinkCallback extends Lambda implements VoidCallback {
    public final VoidCallback<Unit> callback;

    public RemindDrinkCallback(VoidCallback<Unit> voidCallback) {
        super(0);
        this.callback = voidCallback;
    }

    @Override
    public Object invoke() {
        // Dismisses the drink reminder before running the wrapped callback.
        PetRemind.instance.dismissType(PetRemind.PetType.PET_REMIND_DRINK);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}

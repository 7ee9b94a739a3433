package app.reward;

/**
 * Clears the PET_MENU reminder first, then runs the wrapped action.
 */
public final class PetMenuAction extends sc0 implements j00 {
    public final j00<vh1> action;

    public PetMenuAction(j00<vh1> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        PetRemind.instance.dismissType(PetRemind.PetType.PET_MENU);
        this.action.invoke();
        return vh1.a;
    }
}

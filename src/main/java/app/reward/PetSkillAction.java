package app.reward;

public final class PetSkillAction extends sc0 implements j00 {
    public static final PetSkillAction INSTANCE = new PetSkillAction();

    public PetSkillAction() {
        super(0);
    }

    /**
     * Dismisses only the PET_SKILL reminder; INSTANCE is the shared no-argument action.
     */
    @Override
    public Object invoke() {
        PetRemind.instance.dismissType(PetRemind.PetType.PET_SKILL);
        return vh1.a;
    }
}

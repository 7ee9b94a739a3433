package app.reward;

/**
 * A pet and skin picked for a reminder, with the label shown for it (the pet's name, followed by
 * "_" and the skin's name for a non-default skin).
 */
public final class ReminderSetting {
    public final String petId;
    public final String skinCode;
    public final String label;

    public ReminderSetting(String petId, String skinCode, String label) {
        this.petId = petId;
        this.skinCode = skinCode;
        this.label = label;
    }
}

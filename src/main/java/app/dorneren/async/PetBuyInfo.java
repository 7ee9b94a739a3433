package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * What /userpet/check and /petinfo/check say the user owns. For a pet and skin: the seconds
 * each has left (-1 for ever, 0 not owned). For a prop: value, 1 when owned.
 */
public final class PetBuyInfo {
    @SerializedName("petRemainingSeconds")
    private final int petRemainingSeconds;

    @SerializedName("skinRemainingSeconds")
    private final int skinRemainingSeconds;

    @SerializedName("value")
    private int value;

    public PetBuyInfo(int petRemainingSeconds, int skinRemainingSeconds) {
        this.petRemainingSeconds = petRemainingSeconds;
        this.skinRemainingSeconds = skinRemainingSeconds;
    }

    public final int petRemainingSeconds() {
        return petRemainingSeconds;
    }

    public final int skinRemainingSeconds() {
        return skinRemainingSeconds;
    }

    public final int value() {
        return value;
    }
}

package app.dorneren.async;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A coin reward as the server describes it: the beginner gift (/user/beginner/gift/info) and a
 * check-in (/user/sign/v1). Passed to the abandon-guide dialog in its arguments.
 */
public final class GiftInfo implements Parcelable {

    /**
     * Stands in when the reward could not be fetched, so the dialog still opens.
     */
    public static final GiftInfo EMPTY = new GiftInfo(0, 0, false, false);

    public static final Parcelable.Creator<GiftInfo> CREATOR = new Parcelable.Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes.
            return new GiftInfo(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    @SerializedName("amount")
    private final int amount;

    /**
     * Coins a check-in added; the beginner gift leaves it 0.
     */
    @SerializedName("rewardCoins")
    private final int rewardCoins;

    @SerializedName("received")
    private final boolean received;

    @SerializedName("available")
    private final boolean available;

    public GiftInfo(int amount, int rewardCoins, boolean received, boolean available) {
        this.amount = amount;
        this.rewardCoins = rewardCoins;
        this.received = received;
        this.available = available;
    }

    public int getAmount() {
        return amount;
    }

    public int getRewardCoins() {
        return rewardCoins;
    }

    public boolean getReceived() {
        return received;
    }

    public boolean getAvailable() {
        return available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(amount);
        parcel.writeInt(rewardCoins);
        parcel.writeInt(received ? 1 : 0);
        parcel.writeInt(available ? 1 : 0);
    }
}

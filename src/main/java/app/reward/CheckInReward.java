package app.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A coin reward as the server describes it: a check-in (/user/sign/v1) or the beginner gift
 * (/user/beginner/gift/info). Passed to the abandon-guide dialog in its arguments.
 */
public final class CheckInReward implements Parcelable {

    /**
     * Stands in when the reward could not be fetched, so the dialogs still open.
     */
    public static final CheckInReward EMPTY = new CheckInReward(0);

    public static final Parcelable.Creator<CheckInReward> CREATOR = new Parcelable.Creator<CheckInReward>() {
        @Override
        public CheckInReward createFromParcel(Parcel parcel) {
            return new CheckInReward(parcel.readInt());
        }

        @Override
        public CheckInReward[] newArray(int size) {
            return new CheckInReward[size];
        }
    };

    @SerializedName("amount")
    private final int amount;

    public CheckInReward(int amount) {
        this.amount = amount;
    }

    public final int getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(amount);
    }
}

/*
 * Carries a redeem code and an amount. Gson serializes them under "code" and "amount", and they
 * can be passed between components as a Parcelable.
 */
package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemRequest implements Parcelable {
    public static final Parcelable.Creator<RedeemRequest> CREATOR = new RedeemRequestCreator();
    @SerializedName("amount")
    private final int amount;
    @SerializedName("code")
    private final String code;

    public static class RedeemRequestCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The code is read before the amount, in the same order writeToParcel writes them.
            // Changing the order on either side would misread the parcel.
            return new RedeemRequest(parcel.readString(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new RedeemRequest[size];
        }
    }

    public RedeemRequest(String code, int amount) {
        // A null code throws here, including a null string read from a parcel. The amount has no
        // range check.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.amount = amount;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getAmount() {
        return this.amount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a string and an int are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.code);
        parcel.writeInt(this.amount);
    }
}

/*
 * Parcelable wrapper for a single name string that Gson maps from the JSON key name.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class PetName implements Parcelable {
    @SerializedName("name")
    private String name;

    public static final Parcelable.Creator<PetName> CREATOR = new Parcelable.Creator<PetName>() {
        public PetName createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the one string writeToParcel wrote; a null from the parcel makes the
            // constructor throw.
            return new PetName(parcel.readString());
        }

        public PetName[] newArray(int i) {
            return new PetName[i];
        }
    };

    public PetName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the name, so createFromParcel must read exactly one string in the same order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
    }
}

/*
 * An immutable description of one pet skin: the pet and skin by code and name, plus two integer
 * attributes. It can travel between Android components as a Parcelable, and the creator and
 * writeToParcel must agree field by field.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class PetSkin implements Parcelable {
    public static final Creator<PetSkin> CREATOR = new ParcelCreator();
    public final String petCode;
    public final String petName;
    public final String skinCode;
    public final String skinName;
    public final int skinType;
    public final int skinLevel;

    /**
     * All four strings must be non-null; the check throws before any field is set.
     */
    public PetSkin(String petCode, String petName, String skinCode, String skinName, int skinType, int skinLevel) {
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(petName, "petName");
        Intrinsics.checkNotNullParameter(skinCode, "skinCode");
        Intrinsics.checkNotNullParameter(skinName, "skinName");
        this.petCode = petCode;
        this.petName = petName;
        this.skinCode = skinCode;
        this.skinName = skinName;
        this.skinType = skinType;
        this.skinLevel = skinLevel;
    }

    private static final class ParcelCreator implements Parcelable.Creator<PetSkin> {
        @Override
        public PetSkin createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in order, so the reads must follow writeToParcel: four strings,
            // then skinType, then skinLevel. A null string read here fails the constructor check.
            return new PetSkin(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readInt());
        }

        @Override
        public PetSkin[] newArray(int i) {
            return new PetSkin[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Changing this order, or adding a field without doing the same in createFromParcel,
        // shifts every later value on read.
        parcel.writeString(this.petCode);
        parcel.writeString(this.petName);
        parcel.writeString(this.skinCode);
        parcel.writeString(this.skinName);
        parcel.writeInt(this.skinType);
        parcel.writeInt(this.skinLevel);
    }
}

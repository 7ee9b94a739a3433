package app.dorneren.async;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * One pet skin the user chose to buy or unlock, handed from the confirm dialog to
 * LoginInfoViewModel.buyPets / unlockPets. kind is the dialog's unlock type: 1 buys a skin of an
 * owned pet, 2 buys the pet together with the skin.
 */
public final class PetPurchase implements Parcelable {
    public final String petId;
    public final String petName;
    public final String skinId;
    public final String skinName;
    public final int kind;
    public final int price;

    public PetPurchase(String petId, String petName, String skinId, String skinName, int kind, int price) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(skinId, "skinId");
        this.petId = petId;
        this.petName = petName;
        this.skinId = skinId;
        this.skinName = skinName;
        this.kind = kind;
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(petId);
        out.writeString(petName);
        out.writeString(skinId);
        out.writeString(skinName);
        out.writeInt(kind);
        out.writeInt(price);
    }

    public static final Parcelable.Creator<PetPurchase> CREATOR = new Parcelable.Creator<PetPurchase>() {
        @Override
        public PetPurchase createFromParcel(Parcel parcel) {
            return new PetPurchase(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public PetPurchase[] newArray(int size) {
            return new PetPurchase[size];
        }
    };
}

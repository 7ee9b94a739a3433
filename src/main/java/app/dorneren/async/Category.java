/*
 * Parcels a book store category as its code and name. writeToParcel writes the two strings, and
 * the creator reads them back in the same order to build a new Category.
 */
package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A book store category: its code (books name it in their "category") and its shown name.
 */
public final class Category implements Parcelable {
    /**
     * Parcelable looks up this static field by name, so it has to keep the name CREATOR.
     */
    public static final Creator<Category> CREATOR = new CategoryCreator();

    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public Category(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Code is written before name; createFromParcel depends on this order.
        parcel.writeString(this.code);
        parcel.writeString(this.name);
    }

    private static final class CategoryCreator implements Creator<Category> {
        @Override
        public Category createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first string read becomes the code
            // and the second the name.
            return new Category(parcel.readString(), parcel.readString());
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    }
}

/*
 * Carries a book code plus history type and zodiac strings. Gson maps the fields by the names
 * given, and Parcelable support lets the object pass between Android components. Only the code is
 * set at construction, and only the code crosses a parcel.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class BookSummary implements Parcelable {
    public static final Creator<BookSummary> CREATOR = new ParcelCreator();
    @SerializedName("bookCode")
    private String bookCode;
    @SerializedName("historyType")
    private String historyType;
    @SerializedName("zodiac")
    private String zodiac;

    /**
     * The other two fields start empty rather than null, so their getters return non-null until a
     * setter runs; bookCode itself is not checked and may be null.
     */
    public BookSummary(String str) {
        this.bookCode = str;
        this.historyType = "";
        this.zodiac = "";
    }

    private static final class ParcelCreator implements Parcelable.Creator<BookSummary> {
        @Override
        public BookSummary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Because the object is rebuilt through the constructor, historyType and zodiac come
            // back empty after unparceling, whatever they held before.
            return new BookSummary(parcel.readString());
        }

        @Override
        public BookSummary[] newArray(int i) {
            return new BookSummary[i];
        }
    }

    public final String getBookCode() {
        return this.bookCode;
    }

    public final String getHistoryType() {
        return this.historyType;
    }

    public final String getZodiac() {
        return this.zodiac;
    }

    public final void setHistoryType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.historyType = str;
    }

    public final void setZodiac(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.zodiac = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes exactly one string, which is what createFromParcel reads; a new field written
        // here needs a matching read there, in the same order.
        parcel.writeString(this.bookCode);
    }
}

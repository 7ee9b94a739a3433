/*
 * Holds one today-in-history entry that Gson fills from year, text and holiday. decode renders it
 * as display text, and the Parcelable methods carry it between Android components. writeToParcel
 * and createFromParcel must handle the three strings in the same order, or the fields come back
 * swapped.
 */
package app.dorneren.async;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of a today-in-history book: the year, what happened, and the holiday of the day if
 * any.
 */
public final class TihItem extends Payload implements Parcelable {

    public static final Creator<TihItem> CREATOR = new TihItemCreator();

    @SerializedName("year")
    private String year;

    @SerializedName("text")
    private String text;

    @SerializedName("holiday")
    private String holiday;

    public TihItem(String year, String text, String holiday) {
        this.year = year;
        this.text = text;
        this.holiday = holiday;
    }

    /**
     * The holiday (when there is one) on the first line, then the year and the event.
     */
    @Override
    public String decode(String code) {
        // A null code throws before anything is built. The text depends only on the three fields.
        Intrinsics.checkNotNullParameter(code, "code");
        StringBuilder builder = new StringBuilder();
        // Null and empty holiday both drop the first line. For year "1949", text "X" and no
        // holiday, the result is "1949\nX". With holiday "H" it is "H\n1949\nX".
        if (holiday != null && !holiday.isEmpty()) {
            builder.append(holiday).append('\n');
        }
        return builder.append(year).append('\n').append(text).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order year, text, holiday is the read order createFromParcel relies on.
        out.writeString(year);
        out.writeString(text);
        out.writeString(holiday);
    }

    private static final class TihItemCreator implements Creator<TihItem> {
        @Override
        public TihItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads fill year, text and
            // holiday in the order they were written.
            return new TihItem(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public TihItem[] newArray(int size) {
            return new TihItem[size];
        }
    }
}

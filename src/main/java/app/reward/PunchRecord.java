/*
 * Titled record holding a CalendarDay, serialized by Gson under the keys "title" and
 * "punchRecodes" and passed between Android components as a Parcelable. Equality, hashing and the
 * string form all combine both fields. The parcel writes the title and then the day, which is the
 * order the nested creator reads them back.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class PunchRecord implements Parcelable {
    /**
     * Required by the Parcelable contract to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<PunchRecord> CREATOR = new PunchRecordCreator();
    @SerializedName("title")
    private String title;
    @SerializedName("punchRecodes")
    private CalendarDay punchRecode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        // Must come after the title, because createFromParcel reads the string first and then the
        // CalendarDay.
        this.punchRecode.writeToParcel(out, flags);
    }

    public PunchRecord(String title, CalendarDay punchRecode) {
        // Both fields must be non-null; the getters, hashCode and writeToParcel rely on this.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(punchRecode, "punchRecode");
        this.title = title;
        this.punchRecode = punchRecode;
    }

    public final String getTitle() {
        return title;
    }

    public final CalendarDay getPunchRecode() {
        return punchRecode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PunchRecord)) return false;
        PunchRecord record = (PunchRecord) other;
        // Two records are equal only when both their titles and their days are equal by equals.
        if (!Intrinsics.areEqual(this.title, record.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.punchRecode, record.punchRecode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int titleHash = title.hashCode();
        // Standard 31-based combination: the title's hash times 31, plus the day's hash.
        return 31 * titleHash + this.punchRecode.hashCode();
    }

    @Override
    public String toString() {
        return "PunchRecorde(title=" + this.title + ", punchRecode=" + this.punchRecode + ')';
    }

    private static final class PunchRecordCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel yields a null title, the constructor's check throws.
            return new PunchRecord(parcel.readString(), CalendarDay.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            // Returns a typed array so the platform can fill it with PunchRecord instances.
            return new PunchRecord[size];
        }
    }
}

/*
 * Represents one day's record, read from JSON by Gson through the serialized field names and
 * passed between Android components as a Parcelable. writeToParcel writes recode, recodeMilli and
 * experience in that order, and the creator reads them back in the same order, so the two must
 * change together. The constructor and setter checks keep experience non-null, while recodeMilli
 * may be null.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class CalendarDay implements Parcelable {
    @SerializedName(value = "experience")
    private String experience;
    @SerializedName(value = "recode")
    private int recode;
    @SerializedName(value = "recodeMilli")
    private String recodeMilli;
    /**
     * Android looks this creator up by the field name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator<CalendarDay> CREATOR = new RecodeCreator();

    static class RecodeCreator implements Parcelable.Creator {
        RecodeCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Values are read in write order, the int first and then the two strings; a null
            // experience string read here fails the constructor's not-null check.
            return new CalendarDay(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int i) {
            return new CalendarDay[i];
        }
    }

    public CalendarDay(int recode, String recodeMilli, String experience) {
        Intrinsics.checkNotNullParameter(experience, "experience");
        this.recode = recode;
        this.recodeMilli = recodeMilli;
        this.experience = experience;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) other;
        if (this.recode != that.recode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recodeMilli, that.recodeMilli)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.experience, that.experience)) {
            return false;
        }
        return true;
    }

    public final String getExperience() {
        return this.experience;
    }

    public final int getRecode() {
        return this.recode;
    }

    public final String getRecodeMilli() {
        return this.recodeMilli;
    }

    public int hashCode() {
        int hashCode;
        // recode*31 seeds the fold and a null recodeMilli contributes 0, so recode 2, recodeMilli
        // null and experience "a" give 97 + (62+0)*31 = 2019.
        int i = this.recode * 31;
        String str = this.recodeMilli;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        return this.experience.hashCode() + ((i + hashCode) * 31);
    }

    public final void setExperience(String str) {
        // Applies the constructor's not-null rule, so experience stays non-null after
        // construction.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.experience = str;
    }

    public String toString() {
        StringBuilder s = new StringBuilder("Recode(recode=");
        s.append(this.recode);
        s.append(", recodeMilli=");
        s.append(this.recodeMilli);
        s.append(", experience=");
        s.append(this.experience);
        s.append(')');
        return s.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.recode);
        out.writeString(this.recodeMilli);
        out.writeString(this.experience);
    }
}

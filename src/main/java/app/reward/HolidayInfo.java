/*
 * Holiday entry with year, text and holiday strings, read from JSON by Gson under the
 * SerializedName keys and written to and read from a Parcel. buildLabel joins a stored preference
 * value with the year and the text.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class HolidayInfo extends BaseEntry implements Parcelable {
    
    @SerializedName("year")
    private String year;
    
    @SerializedName("text")
    private String text;
    
    @SerializedName("holiday")
    private String holiday;

    /**
     * Reads the three strings in the order writeToParcel writes them, year, text, then holiday;
     * changing one order without the other swaps fields.
     */
    public static final Parcelable.Creator<HolidayInfo> CREATOR;

    static {
        final class HolidayCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new HolidayInfo(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public Object[] newArray(int size) {
                return new HolidayInfo[size];
            }
        }
        CREATOR = new HolidayCreator();
    }

    /**
     * A null argument throws, so every instance built through this constructor starts with three
     * non-null strings.
     */
    public HolidayInfo(String year, String text, String holiday) {
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(holiday, "holiday");
        this.year = year;
        this.text = text;
        this.holiday = holiday;
    }

    @Override
    public String buildLabel(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        String prefs = BookContentManager.INSTANCE.getPrefs().getString(Intrinsics.stringPlus("", code), "");
        return StringUtil2.builderWith(prefs == null ? "" : prefs, '\n').append(this.year).append('\n').append(this.text).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.year);
        out.writeString(this.text);
        out.writeString(this.holiday);
    }
}

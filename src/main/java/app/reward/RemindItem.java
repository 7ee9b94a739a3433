/*
 * Carries one reminder between components both as a Parcel and as Gson JSON. The parcel layout is
 * the id, the time, the day count, then each day in order, and CREATOR reads fields back in
 * exactly that order, so the two sides must change together. The getters smooth over nulls: a null
 * id reads as "" and a null day list becomes an empty list.
 */
package app.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One reminder of a habit: a time of day packed as HHmm (21:30 is 2130) and the weekdays it rings
 * on (0 is Sunday, 1 Monday ... 6 Saturday). ParentHabitWork reads it back from its input data as
 * JSON, so the names below are also the work payload.
 */
public final class RemindItem implements Parcelable {

    public static final Parcelable.Creator<RemindItem> CREATOR = new Parcelable.Creator<RemindItem>() {
        @Override
        public RemindItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null id written by writeToParcel comes back here as null, not "".
            String remindId = parcel.readString();
            int time = parcel.readInt();
            int size = parcel.readInt();
            // The count written before the days sizes the list and bounds the read loop.
            ArrayList<Integer> days = new ArrayList<>(size);
            for (int i = 0; i != size; ++i) {
                days.add(parcel.readInt());
            }
            return new RemindItem(remindId, time, days);
        }

        @Override
        public RemindItem[] newArray(int size) {
            return new RemindItem[size];
        }
    };

    @SerializedName("remindId")
    private String remindId;
    @SerializedName("time")
    private int time;
    @SerializedName("days")
    private List<Integer> days;

    public RemindItem(String remindId, int time, List<Integer> days) {
        this.remindId = remindId;
        this.time = time;
        this.days = days;
    }

    public final String getRemindId() {
        // Only the returned value is replaced; the field itself stays null.
        return remindId == null ? "" : remindId;
    }

    public final void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public final int getTime() {
        return time;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final List<Integer> getDays() {
        // The empty list is stored rather than just returned, so items a caller adds to it are
        // kept and writeToParcel writes them.
        if (days == null) {
            days = new ArrayList<>();
        }
        return days;
    }

    public final void setDays(List<Integer> days) {
        this.days = days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the raw field, so a null id is kept as null instead of the "" that getRemindId
        // gives.
        out.writeString(this.remindId);
        out.writeInt(this.time);
        List<Integer> list = getDays();
        // The count must precede the entries because createFromParcel reads it first to know how
        // many ints follow.
        out.writeInt(list.size());
        for (Integer day : list) {
            out.writeInt(day);
        }
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a missing id or day list shows as null here.
        return "RemindItem(remindId=" + remindId + ", time=" + time + ", days=" + days + ')';
    }
}

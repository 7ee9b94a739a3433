/*
 * Packs a habit with an enabled flag, a level and an interval into a Parcel. writeToParcel writes
 * the habit first, then the flag as 1 or 0, then level, then interval. CREATOR must read the
 * fields back in that same order.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class HabitData implements Parcelable {

    public static final Parcelable.Creator<HabitData> CREATOR =
            new Parcelable.Creator<HabitData>() {
                public HabitData createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates the arguments left to right, so the reads match the write
                    // order; any nonzero flag value reads back as true.
                    return new HabitData(
                            Habit.CREATOR.createFromParcel(parcel),
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readInt()
                    );
                }

                public HabitData[] newArray(int i) {
                    return new HabitData[i];
                }
            };

    public final Habit habit;
    public final boolean enabled;
    public final int level;
    public final int interval;

    public HabitData(Habit habit, boolean enabled, int level, int interval) {
        // A null habit throws here, so the habit field is never null.
        Intrinsics.checkNotNullParameter(habit, "habitBen");
        this.habit = habit;
        this.enabled = enabled;
        this.level = level;
        this.interval = interval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.habit.writeToParcel(out, flags);
        out.writeInt(this.enabled ? 1 : 0);
        out.writeInt(this.level);
        out.writeInt(this.interval);
    }
}

package app.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * One habit as the server stores it (/habit/save, /habit/get) and as the local JSON list in
 * JsonStore keeps it: name, icon, how often it is punched (PunchCountType, which also holds the
 * punch records) and the reminder times.
 */
public final class Habit implements Parcelable {

    public static final Companion Companion = new Companion();

    /**
     * Reads in the order writeToParcel writes; both must change together.
     */
    public static final Parcelable.Creator<Habit> CREATOR = new Parcelable.Creator<Habit>() {
        @Override
        public Habit createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String name = parcel.readString();
            String icon = parcel.readString();
            PunchCountType punchCountType = PunchCountType.CREATOR.createFromParcel(parcel);
            int size = parcel.readInt();
            ArrayList<RemindItem> reminds = new ArrayList<>(size);
            for (int i = 0; i != size; ++i) {
                reminds.add(RemindItem.CREATOR.createFromParcel(parcel));
            }
            Habit habit = new Habit(id, name, icon, punchCountType, reminds);
            habit.remind = parcel.readInt() != 0;
            habit.endDate = parcel.readLong();
            habit.punchIndex = parcel.readInt();
            habit.uploaded = parcel.readInt() != 0;
            habit.createTime = parcel.readLong();
            return habit;
        }

        @Override
        public Habit[] newArray(int size) {
            return new Habit[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Name of the drawable shown for the habit, e.g. "ic_run".
     */
    @SerializedName("icon")
    private String icon;
    @SerializedName("punchCountType")
    private PunchCountType punchCountType;
    @SerializedName("reminds")
    private List<RemindItem> reminds;
    @SerializedName("isRemind")
    private boolean remind;
    /**
     * Last day to punch, in milliseconds; 0 means no end.
     */
    @SerializedName("endDate")
    private long endDate;
    /**
     * Index into R.array.punch_option.
     */
    @SerializedName("punchIndex")
    private int punchIndex;
    /**
     * Set once the server has accepted the habit and its reminders were scheduled.
     */
    @SerializedName("isUpload")
    private boolean uploaded;
    /**
     * When the habit was made, in milliseconds; the calendar counts it from that day on.
     */
    @SerializedName("createTime")
    private long createTime;

    public Habit(String id, String name, String icon, PunchCountType punchCountType, List<RemindItem> reminds) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.punchCountType = punchCountType;
        this.reminds = reminds;
    }

    public final String getId() {
        return id == null ? "" : id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name == null ? "" : name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getIcon() {
        return icon == null ? "ic_habit_default" : icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Never null: habits stored without one get the daily default, so callers read it directly.
     */
    public final PunchCountType getPunchCountType() {
        if (punchCountType == null) {
            punchCountType = Companion.defaultPunchCountType();
        }
        if (punchCountType.getPunchRecords() == null) {
            punchCountType.setPunchRecords(new ArrayList<>());
        }
        if (punchCountType.getPunchDates() == null) {
            punchCountType.setPunchDates(new ArrayList<>());
        }
        return punchCountType;
    }

    public final void setPunchCountType(PunchCountType punchCountType) {
        this.punchCountType = punchCountType;
    }

    public final List<RemindItem> getReminds() {
        if (reminds == null) {
            reminds = new ArrayList<>();
        }
        return reminds;
    }

    public final void setReminds(List<RemindItem> reminds) {
        this.reminds = reminds;
    }

    public final boolean isRemind() {
        return remind;
    }

    public final void setRemind(boolean remind) {
        this.remind = remind;
    }

    public final long getEndDate() {
        return endDate;
    }

    public final void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public final int getPunchIndex() {
        return punchIndex;
    }

    public final void setPunchIndex(int punchIndex) {
        this.punchIndex = punchIndex;
    }

    public final boolean isUploaded() {
        return uploaded;
    }

    public final void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.icon);
        getPunchCountType().writeToParcel(out, flags);
        List<RemindItem> list = getReminds();
        out.writeInt(list.size());
        for (RemindItem item : list) {
            item.writeToParcel(out, flags);
        }
        out.writeInt(this.remind ? 1 : 0);
        out.writeLong(this.endDate);
        out.writeInt(this.punchIndex);
        out.writeInt(this.uploaded ? 1 : 0);
        out.writeLong(this.createTime);
    }

    /**
     * Habits are told apart by id alone, so a habit edited elsewhere still matches its list entry.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Habit)) return false;
        return Intrinsics.areEqual(getId(), ((Habit) other).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return "Habit(id=" + id + ", name=" + name + ", icon=" + icon + ", punchCountType=" + punchCountType
                + ", reminds=" + reminds + ", isRemind=" + remind + ", endDate=" + endDate + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A new habit with a fresh id, made now: punched every day of the week, no reminders, no end date.
         */
        public final Habit create(String name, String icon) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Habit habit = new Habit(UUID.randomUUID().toString(), name, icon, defaultPunchCountType(), new ArrayList<>());
            habit.createTime = System.currentTimeMillis();
            return habit;
        }

        /**
         * Type 0 punches on the listed weekdays (0 is Sunday); 1 and 2 ask for count punches a
         * week or a month.
         */
        final PunchCountType defaultPunchCountType() {
            ArrayList<Integer> days = new ArrayList<>();
            for (int day = 0; day < 7; day++) {
                days.add(day);
            }
            return new PunchCountType(0, 1, new ArrayList<>(), days);
        }
    }
}

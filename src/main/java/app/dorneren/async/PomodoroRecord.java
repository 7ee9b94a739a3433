package app.dorneren.async;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One focus session of the pomodoro clock: when it ran (milliseconds), the length that was set
 * and the time actually spent, both in whole minutes as the record calendar sums them. Stored in
 * tomato_info and sent to /focus/save.
 */
@Entity(tableName = "tomato_info")
public final class PomodoroRecord {
    /**
     * The session being timed now; set when a session starts and cleared once it is saved.
     */
    public static PomodoroRecord current;

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private String id;
    @ColumnInfo(name = "start_time")
    private long startTime;
    @ColumnInfo(name = "end_time")
    private long endTime;
    @ColumnInfo(name = "setting_time")
    private long targetDuration;
    @ColumnInfo(name = "take_time")
    private long duration;
    @ColumnInfo(name = "remark")
    private String remark;

    public PomodoroRecord(String id, long startTime, long endTime, long targetDuration, long duration, String remark) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.targetDuration = targetDuration;
        this.duration = duration;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTargetDuration() {
        return targetDuration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

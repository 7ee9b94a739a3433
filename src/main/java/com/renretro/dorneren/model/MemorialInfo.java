package com.renretro.dorneren.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One memorial day, a row of memorial_info. Parcelable so the record list can hand it to the edit
 * screen.
 */
@Entity(tableName = "memorial_info")
public final class MemorialInfo implements Parcelable {
    // 0 until inserted; the insert lets the database assign the key
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "item_id")
    public long itemId;

    @ColumnInfo(name = "create_time")
    public long createTime;

    // The day counted to or from, in milliseconds
    @ColumnInfo(name = "event_time")
    public long eventTime;

    @NonNull
    @ColumnInfo(name = "title")
    public String title = "";

    public MemorialInfo() {
    }

    public MemorialInfo(long itemId, long createTime, long eventTime, @NonNull String title) {
        this.itemId = itemId;
        this.createTime = createTime;
        this.eventTime = eventTime;
        this.title = title;
    }

    private MemorialInfo(Parcel in) {
        itemId = in.readLong();
        createTime = in.readLong();
        eventTime = in.readLong();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeLong(createTime);
        dest.writeLong(eventTime);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemorialInfo> CREATOR = new Creator<MemorialInfo>() {
        @Override
        public MemorialInfo createFromParcel(Parcel in) {
            return new MemorialInfo(in);
        }

        @Override
        public MemorialInfo[] newArray(int size) {
            return new MemorialInfo[size];
        }
    };
}

package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "todo_info")
public final class TodoInfo implements Parcelable {
  /**
   * With autoGenerate, an id of 0 tells Room to assign a new row id on insert.
   */
  @ColumnInfo(name = "item_id")
  @PrimaryKey(autoGenerate = true)
  public final long id;

  @ColumnInfo(name = "title")
  public final String title;

  @ColumnInfo(name = "create_time")
  public final long createTime;

  @ColumnInfo(name = "modify_time")
  public final long modifyTime;

  @ColumnInfo(name = "repeat")
  public final int repeatMode;

  @ColumnInfo(name = "deleted")
  public final int deleted;

  public TodoInfo(long id, String title, long createTime, long modifyTime, int repeatMode,
		  int deleted) {
	Intrinsics.checkNotNullParameter(title, "title");
	this.id = id;
	this.title = title;
	this.createTime = createTime;
	this.modifyTime = modifyTime;
	this.repeatMode = repeatMode;
	this.deleted = deleted;
  }

  // Bits of defaultsMask select which fields are taken from the original.
  public static TodoInfo copy(TodoInfo original, long id, String title, long createTime, long modifyTime,
		  int repeatMode, int deleted, int defaultsMask) {
	// Mask bits: 1 id, 2 title, 4 createTime, 8 modifyTime, 0x10 repeatMode, 0x20 deleted. For
	// example, mask 0x3E (62) keeps everything from the original except id, which comes from the
	// argument.
	long newId = (defaultsMask & 1) != 0 ? original.id : id;
	String newTitle;
	if ((defaultsMask & 2) != 0) {
	  newTitle = original.title;
	} else {
	  newTitle = title;
	}
	long newCreateTime = (defaultsMask & 4) != 0 ? original.createTime : createTime;
	long newModifyTime = (defaultsMask & 8) != 0 ? original.modifyTime : modifyTime;
	int newRepeatMode = (defaultsMask & 0x10) != 0 ? original.repeatMode : repeatMode;
	int newDeleted = (defaultsMask & 0x20) != 0 ? original.deleted : deleted;
	// With mask 0 the original is never read above, so this line is what rejects a null original
	// in that case.
	Objects.requireNonNull(original);
	Intrinsics.checkNotNullParameter(newTitle, "title");
	return new TodoInfo(newId, newTitle, newCreateTime, newModifyTime, newRepeatMode, newDeleted);
  }

  /**
   * The read order must match writeToParcel field for field; if either side is reordered, values
   * end up in the wrong fields.
   */
  public static final Creator<TodoInfo> CREATOR = (Creator)(new Creator() {
    public TodoInfo createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "parcel");
      return new TodoInfo(in.readLong(), in.readString(), in.readLong(), in.readLong(), in
          .readInt(), in.readInt());
    }

    public TodoInfo[] newArray(int size) {
      return new TodoInfo[size];
    }
  });

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TodoInfo)) {
      return false;
    }
    TodoInfo other = (TodoInfo) o;
    if (id != other.id) {
      return false;
    }
    if (!Intrinsics.areEqual(title, other.title)) {
      return false;
    }
    if (createTime != other.createTime) {
      return false;
    }
    if (modifyTime != other.modifyTime) {
      return false;
    }
    if (repeatMode != other.repeatMode) {
      return false;
    }
    return deleted == other.deleted;
  }

  @Override
  public int hashCode() {
    long id = this.id;
    // Uses the usual 31-multiplier scheme over the fields, folding each long's high and low 32
    // bits together with XOR before adding it.
    int hash = ((int) (id ^ id >>> 32) * 31 + title.hashCode()) * 31;
    long createTime = this.createTime;
    long modifyTime = this.modifyTime;
    return (((hash + (int) (createTime ^ createTime >>> 32)) * 31 + (int) (modifyTime >>> 32 ^ modifyTime)) * 31
        + repeatMode) * 31 + deleted;
  }

  @Override
  public String toString() {
    return new StringBuilder("TodoInfo(id=").append(id).append(", title=").append(title)
        .append(", createTime=").append(createTime).append(", modifyTime=").append(modifyTime)
        .append(", repeatMode=").append(repeatMode).append(", deleted=").append(deleted)
        .append(')').toString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeLong(this.id);
    out.writeString(this.title);
    out.writeLong(this.createTime);
    out.writeLong(this.modifyTime);
    out.writeInt(this.repeatMode);
    out.writeInt(this.deleted);
  }

  private TodoInfo(String title, int repeatMode, long createTime) {
	this(0L, title, createTime, createTime, repeatMode, 0);
  }

  // Bits of defaultsMask select the defaults for title, repeatMode and createTime.
  public TodoInfo(String title, int repeatMode, long createTime, int defaultsMask) {
	// Mask bit 1 uses an empty title, bit 2 uses repeatMode 0, and bit 4 uses the current clock
	// time; for example, mask 6 keeps the given title but uses repeat 0 and the time of the call.
	this(checkTitle((defaultsMask & 1) != 0 ? "" : title), (defaultsMask & 2) != 0 ? 0 : repeatMode,
		(defaultsMask & 4) != 0 ? System.currentTimeMillis() : createTime);
  }

  private static String checkTitle(String title) {
    // Lets the null check on the title run inside the this(...) argument list, where no statement
    // may come before the call.
    Intrinsics.checkNotNullParameter(title, "title");
    return title;
  }
}

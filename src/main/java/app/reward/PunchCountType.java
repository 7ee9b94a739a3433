/*
 * Holds a punch count record (a type, a count, CalendarDay records and integer dates) that Gson
 * reads from JSON using the SerializedName keys and that moves between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order: type,
 * count, the record count and records, then the date count and dates. Equality and hashing cover
 * all four fields.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PunchCountType implements Parcelable {
   @SerializedName("count")
   private int count;
   @SerializedName("punchDate")
   private List<Integer> punchDates;
   @SerializedName("punchRecodes")
   private List<CalendarDay> punchRecords;
   @SerializedName("type")
   private int type;
   /**
    * Reads the values back in exactly the order writeToParcel wrote them. Each CalendarDay reads
    * its own fields through its own CREATOR.
    */
   public static final Creator<PunchCountType> CREATOR = new Creator<PunchCountType>() {
        public PunchCountType createFromParcel(Parcel parcel) {
           Intrinsics.checkNotNullParameter(parcel, "parcel");
           int type = parcel.readInt();
           int count = parcel.readInt();
           int size = parcel.readInt();
           ArrayList<CalendarDay> records = new ArrayList<>(size);

           // Reads exactly as many records as the count says. If this count does not match what
           // the writer wrote, every later read is shifted.
           for(int i = 0; i != size; ++i) {
              records.add(CalendarDay.CREATOR.createFromParcel(parcel));
           }

           // The size variable is reused for the date count, which can only be read after every
           // record has been consumed.
           size = parcel.readInt();
           ArrayList<Integer> dates = new ArrayList<>(size);

           for(int x = 0; x != size; ++x) {
              Integer date = parcel.readInt();
              dates.add(date);
           }

           // The constructor takes (type, count, records, dates), which is the read order, not the
           // order the fields are declared in.
           return new PunchCountType(type, count, records, dates);
        }

        public PunchCountType[] newArray(int size) {
           return new PunchCountType[size];
        }
     };

   public PunchCountType(int type, int count, List<CalendarDay> punchRecords, List<Integer> punchDates) {

      this.type = type;
      this.count = count;
      this.punchRecords = punchRecords;
      this.punchDates = punchDates;
   }

   public final int getCount() {
      return this.count;
   }

   public final List<Integer> getPunchDates() {
      return this.punchDates;
   }

   public final List<CalendarDay> getPunchRecords() {
      return this.punchRecords;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final void setPunchDates(List<Integer> punchDates) {
      this.punchDates = punchDates;
   }

   public final int getType() {
      return this.type;
   }

   public final void setPunchRecords(List<CalendarDay> punchRecords) {
      this.punchRecords = punchRecords;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PunchCountType)) {
         return false;
      } else {
         PunchCountType that = (PunchCountType)other;
         if(this.type != ((PunchCountType)other).type) {
            return false;
         } else if(this.count != that.count) {
            return false;
         } else if(!Intrinsics.areEqual(this.punchRecords, that.punchRecords)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.punchDates, that.punchDates);
         }
      }
   }

   public int hashCode() {
      // Worked example: type=1 and count=2 give 33, and 33*31 = 1023. With both lists empty (List
      // hash 1), the result is (1+1023)*31+1 = 31745.
      return this.punchDates.hashCode() + (this.punchRecords.hashCode() + (this.type * 31 + this.count) * 31) * 31;
   }

   public String toString() {
      // Uses the JSON key names, for example "PunchCountType(type=1, count=2, punchRecodes=[],
      // punchDate=[])".
      return "PunchCountType(type=" + this.type + ", count=" + this.count + ", punchRecodes=" + this.punchRecords + ", punchDate=" + this.punchDates + ')';
   }

   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.type);
      out.writeInt(this.count);
      List<CalendarDay> records = this.punchRecords;
      // Each list's size is written before its elements so that createFromParcel can pre-size the
      // list and know how many entries to read.
      out.writeInt(records.size());
      Iterator iterator = records.iterator();

      while(iterator.hasNext()) {
         ((CalendarDay)iterator.next()).writeToParcel(out, flags);
      }

      List<Integer> dates = this.punchDates;
      out.writeInt(dates.size());
      iterator = dates.iterator();

      while(iterator.hasNext()) {
         out.writeInt(((Number)iterator.next()).intValue());
      }

   }
}

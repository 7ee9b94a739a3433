/*
 * Two helpers: one classifies an int state as active or not, the other reads one Parcelable from a
 * parcel into a list and returns an advanced counter.
 */
package app.reward;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelUtil {

    public static final boolean isActiveState(int state) {
        if (state == 1) {
            return false;
        }
        if (state == 2) {
            return false;
        }
        if (state == 3) {
            return false;
        }
        if (state == 4) {
            return true;
        }
        if (state == 5) {
            return true;
        }
        // States 4 and 5 are active and 1 to 3 are not. Any other value reaches throw null, which
        // raises a NullPointerException.
        throw null;
    }

    public static final int readItemInto(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int num, int i) {
        arrayList.add(creator.createFromParcel(parcel));
        // The creator reads from the parcel's current position. The result is num + i; for
        // example, 3 and 1 give 4.
        return num + i;
    }
}

package app.dorneren.async;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Step of a loop that reads a counted list back from a parcel.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /**
     * Reads one item with creator, adds it to list and returns index advanced by step.
     */
    public static <T> int readNext(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}

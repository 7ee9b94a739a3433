package app.dorneren.async;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelUtils {

    /**Read a wrapper from a Parcel, then recycle the Parcel.
     * @param parcel Parcel to read from.
     * @return Android wrapper.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not read from it or reuse it afterwards.
        parcel.recycle();

        return wrapper;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Appends the four values in argument order with no separator, e.g. 1, "a", 2, "b" gives
     * "1a2b".
     */
    public static void appendFour(StringBuilder stringBuilder, int type, String activity, int page, String action) {
        stringBuilder.append(type);
        stringBuilder.append(activity);
        stringBuilder.append(page);
        stringBuilder.append(action);
    }
}

/*
 * Small reporting helpers: a cosine offset, a one-entry Bundle builder, and an error log line.
 */
package app.reward;

import android.os.Bundle;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class ReportUtils {

    /**
     * Returns offset minus cos(angle) × factor, with angle in radians; for example, angle 0,
     * factor 2 and offset 5 give 3.
     */
    public static double computeOffset(double angle, double factor, double offset) {
        return offset - Math.cos(angle) * factor;
    }

    public static Bundle buildBundle(String str, String callerName, String methodName, String methodVal) {
        // callerName is the name reported in the exception if str is null; str itself is not
        // stored.
        Intrinsics.checkNotNullParameter(str, callerName);
        Bundle bundle = new Bundle();
        bundle.putString(methodName, methodVal);
        return bundle;
    }

    public static void logError(String str, Exception exc, String tag) {
        Log.e(tag, str + exc);
    }
}

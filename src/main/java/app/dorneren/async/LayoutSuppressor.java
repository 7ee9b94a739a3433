package app.dorneren.async;

import android.os.Build;
import android.view.ViewGroup;

public class LayoutSuppressor {

    public static boolean useNativeSuppress = true;

    public static void suppressLayout(ViewGroup v, boolean suppress) {
        // suppressLayout became public in API 29. Older devices try it until a NoSuchMethodError
        // appears, and after that they skip it for the whole process.
        if (Build.VERSION.SDK_INT >= 29) {
            v.suppressLayout(suppress);
        } else if (useNativeSuppress) {
            // Suppress requesting layout if the framework supports the method.
            try {
                v.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                // The framework doesn't have the suppressLayout() method, so stop trying
                useNativeSuppress = false;
            }
        }
    }
}

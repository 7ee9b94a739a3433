/*
 * Static holder for a shared Context, null until assigned, and a Handler bound to the main looper.
 */
package app.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContextHolder {

    public static Context context;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}

/*
 * Static logging entry points that forward a message, with or without a throwable, to the shared
 * logger. logger may be reassigned but must stay a DefaultLogger, because both methods cast to it.
 */
package app.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// 描述：日志记录工具类
public class Logger2 {
    public static MarkerInterface logger = new DefaultLogger();

    public static void logInfo(final @NonNull String msg) {
        ((DefaultLogger) logger).log(msg, null);
    }

    public static void logError(final @NonNull String msg, final @Nullable Throwable e) {
        ((DefaultLogger) logger).log(msg, e);
    }
}

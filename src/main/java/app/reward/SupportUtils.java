/*
 * Unrelated static helpers for codes, view inflation, string building, error reporting and
 * logging.
 */
package app.reward;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class SupportUtils {
    public static int[] createIntArray() {
        return ArrayFactory.ordinals(2);
    }

    /**
     * Only types 1 and 2 map to a code; any other value throws NullPointerException, because
     * throwing null does that.
     */
    public static String getCodeString(int type) {
        if (type == 1) {
            return "460";
        }
        if (type == 2) {
            return "461";
        }
        throw null;
    }

    /**
     * parent supplies only the Context; root and attachToRoot decide where the view attaches.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Changes the caller's builder and returns its whole content; for example, a builder holding
     * a, text b and chars c and d give abcd.
     */
    public static String appendChars(StringBuilder builder, String text, char first, char second) {
        builder.append(text);
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void reportError(int code, String message, String detail, IUiListener listener) {
        listener.onError(new UiError(code, message, detail));
    }

    public static void logDebug(String message, int value, String tag) {
        // Logs the message and value joined; for example, count= and 3 log count=3.
        Log.d(tag, message + value);
    }
}

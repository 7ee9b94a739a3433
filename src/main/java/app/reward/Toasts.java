/*
 * Two shortcuts that build and at once show a short toast, one from text and one from a string
 * resource id.
 */
package app.reward;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public final class Toasts {

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

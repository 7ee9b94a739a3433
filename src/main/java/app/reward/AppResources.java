package app.reward;

import com.renretro.dorneren.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * Strings of the app's resources, read through the application, so they follow its current
 * locale.
 */
public final class AppResources {

    private AppResources() {
    }

    /**
     * The string resId; expression names the lookup in the message should it ever give null.
     */
    public static String getString(int resId, String expression) {
        String str = App.getInstance().getString(resId);
        Intrinsics.checkNotNullExpressionValue(str, expression);
        return str;
    }
}

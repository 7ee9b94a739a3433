package app.reward;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.SpannedString;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class CommonUtils {
    public static EventReporter reporter;
    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final String[] BACKGROUND_TASK_IDS = {"bg_task_001", "bg_task_002", "bg_task_003", "bg_task_004", "bg_task_005", "bg_task_006", "bg_task_007", "bg_task_008", "bg_task_009", "bg_task_010", "bg_task_011", "bg_task_012", "bg_task_013"};

    /**
     * Throws NoSuchElementException on an empty map. The result is an immutable one-entry map of
     * whichever entry iterates first.
     */
    public static final Map firstEntryAsMap(Map map) {
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(map2, "with(entries.iterator().…ingletonMap(key, value) }");
        return map2;
    }

    public static final FragmentViewBindingProperty viewBindingProperty(Fragment fragment, Function1 viewBindingFactory) {
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingProperty(viewBindingFactory);
    }

    /**
     * Maps a primitive class to its wrapper and void to Void; any other class comes back
     * unchanged.
     */
    public static Class boxedType(Class type) {
        if (type == Integer.TYPE) {
            return Integer.class;
        }
        if (type == Float.TYPE) {
            return Float.class;
        }
        if (type == Byte.TYPE) {
            return Byte.class;
        }
        if (type == Double.TYPE) {
            return Double.class;
        }
        if (type == Long.TYPE) {
            return Long.class;
        }
        if (type == Character.TYPE) {
            return Character.class;
        }
        if (type == Boolean.TYPE) {
            return Boolean.class;
        }
        if (type == Short.TYPE) {
            return Short.class;
        }
        if (type == Void.TYPE) {
            return Void.class;
        }
        return type;
    }

    /**
     * Two lowercase hex digits per byte, high nibble first: byte -1 gives "ff", 0x0A gives "0a".
     * An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] data) {
        int length = data.length;
        StringBuffer stringBuffer = new StringBuffer(length * 2);
        int i = length + 0;
        for (int i2 = 0; i2 < i; i2++) {
            // Masking after int promotion drops the sign extension, so negative bytes still index
            // 0..15.
            int i3 = (data[i2] & 240) >> 4;
            char[] cArr = HEX_DIGITS;
            stringBuffer.append(cArr[i3]);
            stringBuffer.append(cArr[data[i2] & 15]);
        }
        return stringBuffer.toString();
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // 65536 is MATCH_DEFAULT_ONLY, so only activities that startActivity could launch from
        // this implicit intent count.
        return !context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty();
    }

    public static final Object failureOf(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new x41.a(exception);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static Intent appSettingsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(appSettingsUri(context));
        return intent;
    }

    public static Uri appSettingsUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    /**
     * Falls back to the app details screen when ur0.d() is false or nothing resolves the all-files
     * intent.
     */
    public static Intent allFilesAccessIntent(Context context) {
        Intent intent;
        if (ur0.d()) {
            intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(appSettingsUri(context));
        } else {
            intent = null;
        }
        return intent != null && isIntentResolvable(context, intent) ? intent : appSettingsIntent(context);
    }

    public static final String[] floatingTalkingTexts() {
        String[] stringArray = App.getInstance().getResources().getStringArray(R.array.floating_talking_text_1);
        Intrinsics.checkNotNullExpressionValue(stringArray, "application.resources.ge….floating_talking_text_1)");
        return stringArray;
    }

    public static final Map singletonMapOf(kq0 pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map map = Collections.singletonMap(pair.a, pair.b);
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    /**
     * Returns null and drops the event when no reporter is set; the other send methods behave the
     * same.
     */
    public static final Unit sendEvent(String str, Map values) {
        Intrinsics.checkNotNullParameter(values, "values");
        EventReporter eventReporter = reporter;
        Unit unit = null;
        if (eventReporter != null) {
            eventReporter.reportValues(str, values);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    public static List loadAll(fb0 source, uf0 composition, lj1 deserializer) throws eb0 {
        return gc0.a(source, composition, 1.0f, deserializer, false);
    }

    public static c4 loadAsC4(fb0 source, uf0 composition) throws eb0 {
        return new c4(loadAll(source, composition, gh.a), 0);
    }

    public static d4 loadAsD4(fb0 source, uf0 composition) throws eb0 {
        return loadAsD4Scaled(source, composition, true);
    }

    public static d4 loadAsD4Scaled(fb0 source, uf0 composition, boolean z) throws eb0 {
        return new d4(gc0.a(source, composition, z ? fj1.c() : 1.0f, dn0.c, false));
    }

    public static f4 loadAsF4(fb0 source, uf0 composition) throws eb0 {
        return new f4(loadAll(source, composition, az0.b), 0);
    }

    public static c4 loadAsC4Alt(fb0 item, uf0 composition) throws eb0 {
        return new c4(gc0.a(item, composition, fj1.c(), j20.b, true), 1);
    }

    public static final Unit sendKeyedEvent(String key, String values, String position) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(position, "position");
        Unit unit = null;
        EventReporter eventReporter = reporter;
        if (eventReporter != null) {
            eventReporter.reportWithPosition(key, values, position);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    public static final Unit sendJsonEvent(String eventName, JSONObject params) {
        Unit unit = null;
        EventReporter eventReporter = reporter;
        if (eventReporter != null) {
            eventReporter.report(eventName, params);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    /**
     * Rethrows the wrapped throwable unchanged, checked or not. Any other value counts as success
     * and passes through.
     */
    public static final void throwIfFailure(Object result) {
        if (result instanceof x41.a) {
            throw rethrow(((x41.a) result).a);
        }
    }

    public static int clampMin(int value, int minimumValue) {
        return clamp(value, minimumValue, Integer.MAX_VALUE);
    }

    /**
     * The minimum is checked first, so if minimumValue > maximumValue the minimum wins: clamp(5,
     * 10, 3) is 10.
     */
    public static int clamp(int value, int minimumValue, int maximumValue) {
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    public static long clampLongMin(long value, long minimumValue) {
        return value < minimumValue ? minimumValue : value > Long.MAX_VALUE ? Long.MAX_VALUE : value;
    }

    /**
     * getBytes uses the default charset. Output is 32 hex chars; if MD5 is unavailable the input
     * is returned unchanged.
     */
    public static String md5(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input.getBytes());
            return bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.logException(e);
            return input;
        }
    }

    /**
     * f = 0 gives start and f = 1 gives end; lerp(10, 20, 0.25) is 12.5. Values of f outside 0..1
     * extrapolate.
     */
    public static float lerp(float start, float end, float f) {
        return (end * f) + ((1.0f - f) * start);
    }

    /**
     * Capacity that holds i entries under a 0.75 load factor: 12 gives 17. Below 3 adds one, 2^30
     * or more saturates at MAX_VALUE, and negatives pass through.
     */
    public static final int growCapacity(int i) {
        if (i >= 0) {
            if (i < 3) {
                return i + 1;
            }
            if (i < 1073741824) {
                return (int) ((i / 0.75f) + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        return i;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Gathers unrelated helpers behind one class: stream copying, hashing and hex output, date-format
 * building, wallpaper setting, ad-event reporting with persisted show counters, Lottie keyframe
 * parsing, event forwarding to a replaceable reporter, settings intents, and small numeric
 * helpers. Most methods are static. They share state through static fields such as lastClickTime
 * and reporter, and through the preferences reached via AdStatsStore. The instance side implements
 * AdSourceProvider with inert members, parses ad lists from JSON and updates per-position ad
 * configs. A second constructor wires up a habit-editing panel.
 */
package app.reward;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.base.compact.ad.AdPosition;
import com.renretro.beautify.collection.pets.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.SpannedString;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.renretro.dorneren.App;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.os.Build;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import app.dorneren.async.AppUtils;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CommonUtils implements AdSourceProvider {
    /**
     * Time of the previous reportAdClose call. It is updated on every call and used to drop close
     * reports that come within 500 ms of each other.
     */
    public static long lastClickTime;
    public static ConnectivityManager connectivityManager;//网络状态.
    /**
     * Shared instance; the no-argument constructor does nothing.
     */
    public static final CommonUtils INSTANCE = new CommonUtils();

    /**
     * Attaches th to throwable as suppressed unless both are the same object, because
     * Throwable.addSuppressed rejects self-suppression.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable th) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(th, "exception");
        if (throwable != th) {
            throwable.addSuppressed(th);
        }
    }

    /**
     * Copies until read returns -1 through a buffer of i bytes and returns the total bytes
     * written. Neither stream is closed here, and a negative i throws NegativeArraySizeException.
     */
    public static final long copyStream(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(outputStream, "out");
        byte[] bArr = new byte[i];
        int read = inputStream.read(bArr);
        long j = 0;
        while (read >= 0) {
            outputStream.write(bArr, 0, read);
            j += (long) read;
            read = inputStream.read(bArr);
        }
        return j;
    }

    /**
     * Sets a JVM system property; MainDispatcher uses it before the dispatcher lookup.
     */
    public static void setSystemProperty(String name, boolean value) {
        // The boolean is stored as the string true or false.
        System.setProperty(name, String.valueOf(value));
    }

    public static void toast(Context context, int resId) {
        app.dorneren.async.FragmentBindingKt.showToastFor(context, resId);
    }

    public static int spToPx(Context context, float sp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3 sp at
        // scaledDensity 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (sp * context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Unwraps nested ComponentHolders recursively until it reaches a Component, then casts it to
     * type. Any other holder throws IllegalStateException, and type.cast throws ClassCastException
     * when the component is not of that type.
     */
    public static Object castComponent(Object holder, Class type) {
        if (holder instanceof Component) {
            return type.cast(holder);
        }
        if (!(holder instanceof ComponentHolder)) {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", new Object[]{holder.getClass(), Component.class, ComponentHolder.class}));
        }
        return castComponent(((ComponentHolder) holder).provide(), type);
    }

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        // Uses the identity hash, so an overridden hashCode has no effect on the result.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Builds a file name from the MD5 of the URL's UTF-8 bytes as 32 lowercase hex characters.
     * When the URL contains a dot, the text after its last dot is appended, so a URL ending in
     * image.png gives the hash plus .png. Any failure is rethrown unchecked through sneakyThrow.
     */
    public static final String hashUrlFileName(String str) {
        String stringBuilder;
        try {
            Intrinsics.checkNotNullParameter(str, "url");
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"MD5\")");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            instance.update(bytes);
            byte[] bArr = instance.digest();
            Intrinsics.checkNotNullExpressionValue(bArr, "digest.digest()");
            StringBuilder stringBuilder2 = new StringBuilder();
            ((Appendable) stringBuilder2).append("");
            int length = bArr.length;
            int i = 0;
            int i2 = 0;
            while (i < length) {
                byte b = bArr[i];
                i++;
                i2++;
                if (i2 > 1) {
                    ((Appendable) stringBuilder2).append("");
                }
                // Each byte becomes two lowercase hex digits, so byte -1 becomes ff.
                CharSequence format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                ((Appendable) stringBuilder2).append(format);
            }
            ((Appendable) stringBuilder2).append("");
            String stringBuilder3 = stringBuilder2.toString();
            Intrinsics.checkNotNullExpressionValue(stringBuilder3, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            if (StringsKt.contains(str, ".", false)) {
                // Only the last piece of the split is kept, so a.tar.gz yields the extension gz.
                stringBuilder = new StringBuilder(stringBuilder3).append('.').append((String) CollectionsKt.last(StringsKt.split(str, new String[]{"."}, false, 0))).toString();
                return stringBuilder;
            }
            stringBuilder = stringBuilder3;
            return stringBuilder;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Joins a date pattern and a time pattern with a space, using the US locale and DateFormat's
     * numbering from 0 (FULL) to 3 (SHORT). Time styles 0 and 1 both give h:mm:ss a z, and any
     * style outside 0 to 3 throws IllegalArgumentException. For example, (2, 3) gives MMM d, yyyy
     * h:mm a.
     */
    public static DateFormat createDateFormat(int i, int i2) {
        String str;
        StringBuilder stringBuilder = new StringBuilder();
        String str2;
        switch (i) {
            case 0:
                str2 = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                str2 = "MMMM d, yyyy";
                break;
            case 2:
                str2 = "MMM d, yyyy";
                break;
            case 3:
                str2 = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + i);
        }
        stringBuilder.append(str2);
        stringBuilder.append(" ");
        switch (i2) {
            case 0:
            case 1:
                str = "h:mm:ss a z";
                break;
            case 2:
                str = "h:mm:ss a";
                break;
            case 3:
                str = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + i2);
        }
        stringBuilder.append(str);
        return new SimpleDateFormat(stringBuilder.toString(), Locale.US);
    }

    @SuppressLint({"MissingPermission"})
    public static final void setWallpaper(Context context, Bitmap bitmap) {
        // Crops the bitmap to the screen bounds, sets it, sets zero offset steps and then shows
        // the success toast. A null crop does nothing, and any exception is printed and swallowed,
        // so the caller gets no failure signal.
        try {
            WallpaperManager instance = WallpaperManager.getInstance(context.getApplicationContext());
            Bitmap cropped = WallpaperCropper.crop(bitmap, WallpaperCropper.screenBounds(context));
            if (cropped != null) {
                instance.setBitmap(cropped);
                // The desired dimensions come from the cropped bitmap.
                instance.suggestDesiredDimensions(cropped.getWidth(), cropped.getHeight());
                instance.setWallpaperOffsetSteps(0.0f, 0.0f);
                Toasts.showToastRes(context, R.string.setting_wallpaper_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void setWallpaperFromFile(Context context, String str) {
        // decodeFile returns null for a path it cannot decode, and the check below then throws
        // NullPointerException before any wallpaper work starts.
        Bitmap decodeFile = BitmapFactory.decodeFile(str);
        Intrinsics.checkNotNullExpressionValue(decodeFile, "decodeFile(path)");
        setWallpaper(context, decodeFile);
    }

    /**
     * Debounces close reports. A call within 500 ms of the previous call reports nothing but still
     * moves lastClickTime, so calls at t, t+300 and t+900 ms report only the first and the third.
     */
    public static void reportAdClose(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime > 500) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("sid", str);
                jSONObject.put("ad_act", "cl");
                jSONObject.put("page", str2);
                jSONObject.put("ch", str3);
                AppUtils.reportAdAction(str, "cl", str2);
            } catch (JSONException unused) {
            }
        }
        lastClickTime = currentTimeMillis;
    }

    /**
     * Only sid, the ld_ok action and the page reach AppUtils.reportAdAction; a JSONException while
     * building the object ends the report silently.
     */
    public static void reportAdLoaded(String str, String str2, String str3, boolean z, boolean z2, int i, long j) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("sid", str);
            jSONObject.put("ad_act", "ld_ok");
            jSONObject.put("pre", z);
            jSONObject.put("ch", str3);
            jSONObject.put("cache", z2);
            jSONObject.put("page", str2);
            jSONObject.put("rf_c", i);
            jSONObject.put("ld_tm", j + "");
            AppUtils.reportAdAction(str, "ld_ok", str2);
        } catch (JSONException unused) {
        }
    }

    /**
     * After reporting the show, updates the persisted show counters, then records high-price show
     * stats for ids in HighPriceAdRegistry. It then fires each one-off milestone report at most
     * once and finally reports a lock-screen ad type chosen from the page or the sid.
     */
    public static void reportAdShown(String str, String str2, String str3, boolean z, int i) {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject();
            jSONObject.put("sid", str);
            jSONObject.put("ad_act", "sh_ok");
            jSONObject.put("cache", z);
            jSONObject.put("ch", str3);
            jSONObject.put("page", str2);
            jSONObject.put("rf_c", i);
            AppUtils.reportAdAction(str, "sh_ok", str2);
        } catch (JSONException unused) {
        }
        SharedPreferences prefs = AdStatsStore.prefs;
        // Writes getAdShowSuccessCount plus one to ad_sh_suc_ct, so a stored 2 becomes 3; the
        // milestone checks below compare against this count.
        prefs.edit().putInt("ad_sh_suc_ct", AdStatsStore.getAdShowSuccessCount() + 1).apply();
        HighPriceAdRegistry highPriceAdRegistry = HighPriceAdRegistry.INSTANCE;
        // Native ids are checked before full ids, so an id in both lists is counted only as
        // native. Each branch logs the sid plus _h_p_s, bumps its own counter by one and stores
        // the current time.
        if (HighPriceAdRegistry.nativeIds.contains(str)) {
            EventTracker.logEvent(App.getInstance(), str + "_h_p_s");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Native HighPrice have been showing reportTag: ");
            stringBuilder.append(str2);
            String stringBuilder2 = stringBuilder.toString();
            Intrinsics.checkNotNullParameter(stringBuilder2, "msg");
            int i2 = prefs.getInt("p_k_nhpa_s_c", 0) + 1;
            prefs.edit().putInt("p_k_nhpa_s_c", i2).apply();
            prefs.edit().putLong("k_nhps_d", System.currentTimeMillis()).apply();
        } else if (!HighPriceAdRegistry.fullIds.contains(str)) {
        } else {
            EventTracker.logEvent(App.getInstance(), str + "_h_p_s");
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("Full HighPrice have been showing reportTag: ");
            stringBuilder3.append(str2);
            String stringBuilder4 = stringBuilder3.toString();
            Intrinsics.checkNotNullParameter(stringBuilder4, "msg");
            int i3 = prefs.getInt("p_k_fhpa_s_c", 0) + 1;
            prefs.edit().putInt("p_k_fhpa_s_c", i3).apply();
            prefs.edit().putLong("k_fhps_d", System.currentTimeMillis()).apply();
        }
        prefs.edit().putBoolean("i_s_s_a", true).apply();
        // hx_ad1 uses the same once-only flag pattern as the milestones below, with o_r_a_s_s as
        // its guard.
        if (prefs.getBoolean("i_s_s_a", false) && !prefs.getBoolean("o_r_a_s_s", false)) {
            PrefUtils.putBooleanPref(prefs, "o_r_a_s_s", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.matches(reportConfig.flavor, reportConfig.gpFlavor)) {
                FunReport.reportEvent("hx_ad1", null);
            }
        }
        // Each milestone (3, 5, 8, 10) reports at most once, guarded by its own flag. Flags are
        // set even when LazyUtil.matches blocks the report, so a blocked report is never retried.
        if ((AdStatsStore.getAdShowSuccessCount() == 3) && !prefs.getBoolean("is_aly_rpt_three", false)) {
            PrefUtils.putBooleanPref(prefs, "is_aly_rpt_three", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.matches(reportConfig.flavor, reportConfig.gpFlavor)) {
                FunReport.reportEvent("hx_ad3", null);
            }
        }
        if ((AdStatsStore.getAdShowSuccessCount() == 5) && !prefs.getBoolean("is_aly_rpt_five", false)) {
            PrefUtils.putBooleanPref(prefs, "is_aly_rpt_five", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.matches(reportConfig.flavor, reportConfig.gpFlavor)) {
                FunReport.reportEvent("hx_ad5", null);
            }
        }
        if ((AdStatsStore.getAdShowSuccessCount() == 8) && !prefs.getBoolean("is_aly_rpt_eight", false)) {
            PrefUtils.putBooleanPref(prefs, "is_aly_rpt_eight", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.matches(reportConfig.flavor, reportConfig.gpFlavor)) {
                FunReport.reportEvent("hx_ad8", null);
            }
        }
        if ((AdStatsStore.getAdShowSuccessCount() == 10) && !prefs.getBoolean("is_aly_rpt_ten", false)) {
            PrefUtils.putBooleanPref(prefs, "is_aly_rpt_ten", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.matches(reportConfig.flavor, reportConfig.gpFlavor)) {
                FunReport.reportEvent("hx_ad10", null);
            }
        }
        // This block only sets o_r_a_m_s_c, and only once k_m_s_c is true; nothing is reported
        // here.
        if (prefs.getBoolean("k_m_s_c", false) && prefs.getBoolean("i_s_s_a", false) && !prefs.getBoolean("o_r_a_m_s_c", false)) {
            PrefUtils.putBooleanPref(prefs, "o_r_a_m_s_c", true);
        }
        // The page is checked first: LockScreenActivity gives single_ad and RechargingActivity
        // gives charge_ad. Otherwise a sid equal to the described news position gives news_ad, and
        // any other combination reports nothing.
        String str4 = "LockScreenActivity".equals(str2) ? "single_ad" : "RechargingActivity".equals(str2) ? "charge_ad" : AdHooks.describe(AdPosition2.NEWS_LEFT_IMAGE_RIGHT_TEXT_OUTER_FIRST).equals(str) ? "news_ad" : "";
        if (!TextUtils.isEmpty(str4)) {
            AppUtils.reportMap("single_lockscreen_ad_show ", Collections.singletonMap("adtype", str4));
        }
    }

    public static final Set singletonSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    /**
     * A DispatchedContinuation uses its own toString. Any other continuation is shown as its
     * toString plus @ and its identity hash, and if toString throws, the class name replaces it.
     */
    public static final String safeToString(Continuation continuation) {
        String result;
        if (continuation instanceof DispatchedContinuation) {
            result = continuation.toString();
        } else {
            Object obj;
            try {
                obj = continuation + "@" + identityHashHex(continuation);
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            if (obj instanceof Result.Failure) {
                obj = continuation.getClass().getName() + "@" + identityHashHex(continuation);
            }
            result = (String) obj;
        }
        return result;
    }

    /**
     * Returns an empty list unless ret is 200 and result is an array. Non-object entries are
     * skipped, and each object entry is parsed by SavePresenter.parseNativeAd. Any exception,
     * including one thrown while parsing a later entry, also gives an empty list and discards the
     * entries already parsed.
     */
    public List parseAdList(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optInt("ret") != 200) {
                return Collections.emptyList();
            }
            JSONArray optJSONArray = jSONObject.optJSONArray("result");
            if (optJSONArray == null) {
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList();
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    arrayList.add(SavePresenter.parseNativeAd(optJSONObject));
                }
            }
            return arrayList;
        } catch (Exception unused) {
            return Collections.emptyList();
        }
    }

    /**
     * Every AdPosition whose config name matches is updated. Keys absent from config keep their
     * stored values (AdConfig2.DEFAULT for a position not stored yet).
     */
    public void updateAdPositionConfig(String name, JSONObject config) {
        AdPosition[] values = AdPosition.values();
        int length = values.length;
        int i = 0;
        while (i < length) {
            AdPosition adPosition = values[i];
            i++;
            if (Intrinsics.areEqual(adPosition.getConfigName(), name)) {
                String name2 = adPosition.name();
                HashMap<String, AdConfig2> hashMap = AdConfigStore.configs;
                Intrinsics.checkNotNullParameter(name2, "key");
                AdConfig2 config2 = AdConfigStore.getConfig(name2);
                Objects.requireNonNull(config2);
                // cycle is never read from config. For example, a config holding only ad_sw false
                // turns the position off and keeps its delay, cycle, max count and refresh switch.
                AdConfigStore.configs.put(name2, new AdConfig2(config.optBoolean("ad_sw", config2.enabled), config.optLong("tm_st", config2.delayHours), config2.cycle, config.optInt("ad_re_c", config2.maxTimes), config.optBoolean("ad_re_sw", config2.refreshEnabled)));
            }
        }
    }

    /**
     * The provider members are inert: no holder is returned, and bind and release do nothing.
     */
    @Override
    public AdHolder getAdHolder(Object reference) {
        return null;
    }

    @Override
    public void bind(Object reference, String item, long id5) {
    }

    @Override
    public void release(Object reference) {
    }

    public CommonUtils() {
        // no-op
    }

    /**
     * Shows the punch option at the habit's punch index on the panel label and makes the label
     * clickable through a DelegateClickListener. It also handles select_key fragment results on
     * the activity's lifecycle with PunchResultListener. An index outside the punch_option array
     * throws ArrayIndexOutOfBoundsException.
     */
    public CommonUtils(EditHabitBinding binding, AppCompatActivity context, Habit habit) {
        Intrinsics.checkNotNullParameter(habit, "bean");
        PanelBinding panel = binding.panel;
        panel.label.setText(context.getResources().getStringArray(R.array.punch_option)[habit.getPunchIndex()]);
        panel.label.setOnClickListener(new DelegateClickListener(context, 13));
        context.getSupportFragmentManager().setFragmentResultListener("select_key", context, new PunchResultListener(habit, binding, context));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receiver used by sendEvent, sendKeyedEvent and sendJsonEvent; while it is null, those calls
     * report nothing.
     */
    public static EventReporter reporter;
    /**
     * Lowercase hex digits indexed by nibble value, read by bytesToHex.
     */
    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Thirteen task ids, bg_task_001 through bg_task_013.
     */
    public static final String[] BACKGROUND_TASK_IDS = {"bg_task_001", "bg_task_002", "bg_task_003", "bg_task_004", "bg_task_005", "bg_task_006", "bg_task_007", "bg_task_008", "bg_task_009", "bg_task_010", "bg_task_011", "bg_task_012", "bg_task_013"};

    public static final Map firstEntryAsMap(Map map) {
        // Takes whichever entry the map's iterator returns first, which is unspecified for an
        // unordered map. An empty map throws NoSuchElementException.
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
     * Maps each of the nine primitive class objects, void included, to its wrapper class, so
     * int.class gives Integer.class. Any other class, wrappers included, is returned as is.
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
     * Each byte gives its high nibble and then its low nibble, so the output is twice the input
     * length. For example, 0x3A gives 3a and -1 gives ff.
     */
    public static String bytesToHex(byte[] data) {
        int length = data.length;
        StringBuffer stringBuffer = new StringBuffer(length * 2);
        int i = length + 0;
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = (data[i2] & 240) >> 4;
            char[] cArr = HEX_DIGITS;
            stringBuffer.append(cArr[i3]);
            stringBuffer.append(cArr[data[i2] & 15]);
        }
        return stringBuffer.toString();
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // True when at least one activity matches the intent.
        return !context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty();
    }

    public static final Object failureOf(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Wraps the exception as a Kotlin Result failure value, which throwIfFailure later
        // rethrows.
        return ResultKt.createFailure(exception);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance; Math.hypot avoids intermediate overflow. For example, (0,0) to (3,4)
        // gives 5.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static Intent appSettingsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(appSettingsUri(context));
        return intent;
    }

    public static Uri appSettingsUri(Context context) {
        // package: URI of this app, used as the data of both settings intents.
        return Uri.parse("package:" + context.getPackageName());
    }

    /**
     * Falls back to the app details screen below Android 11 (API 30) or when nothing resolves the all-files
     * intent.
     */
    public static Intent allFilesAccessIntent(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 30) {
            intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(appSettingsUri(context));
        } else {
            intent = null;
        }
        return intent != null && isIntentResolvable(context, intent) ? intent : appSettingsIntent(context);
    }

    public static final String[] floatingTalkingTexts() {
        // Reads from the application's resources, not from a caller's context.
        String[] stringArray = App.getInstance().getResources().getStringArray(R.array.floating_talking_text_1);
        Intrinsics.checkNotNullExpressionValue(stringArray, "application.resources.ge….floating_talking_text_1)");
        return stringArray;
    }

    public static final Map singletonMapOf(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    /**
     * Returns Unit.INSTANCE after forwarding to reporter and null when reporter is unset;
     * sendKeyedEvent and sendJsonEvent follow the same rule.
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

    /**
     * Reads the keyframes of one animated property of an animation file, values read by
     * deserializer at scale 1.
     */
    public static List loadAll(JsonReader source, LottieComposition composition, Object deserializer) throws IOException {
        return parseKeyframes(source, composition, 1.0f, deserializer, false);
    }

    public static AnimatableIntegerValue loadAsC4(JsonReader source, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(loadAll(source, composition, IntegerParser.INSTANCE));
    }

    public static AnimatableFloatValue loadAsD4(JsonReader source, LottieComposition composition) throws IOException {
        return loadAsD4Scaled(source, composition, true);
    }

    public static AnimatableFloatValue loadAsD4Scaled(JsonReader source, LottieComposition composition, boolean z) throws IOException {
        return AnimatableValueParser.parseFloat(source, composition, z);
    }

    public static AnimatableColorValue loadAsF4(JsonReader source, LottieComposition composition) throws IOException {
        // Colors are parsed at scale 1 by Lottie's ColorParser.
        return new AnimatableColorValue(loadAll(source, composition, com.airbnb.lottie.parser.ColorParser.INSTANCE));
    }

    /** Points are scaled to dp and may be split into separate x and y values. */
    public static AnimatablePointValue loadAsC4Alt(JsonReader item, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(parseKeyframes(item, composition, Utils.dpScale(), PointFParser.INSTANCE, true));
    }

    /**
     * Lottie keeps its keyframes parser and the ValueParser type package-private, so the parser is
     * reached by reflection; deserializer must be one of Lottie's ValueParser instances.
     */
    private static List parseKeyframes(JsonReader source, LottieComposition composition, float scale,
                                       Object deserializer, boolean multiDimensional) throws IOException {
        try {
            Class<?> parserType = Class.forName("com.airbnb.lottie.parser.ValueParser");
            Method parse = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse",
                    JsonReader.class, LottieComposition.class, Float.TYPE, parserType, Boolean.TYPE);
            parse.setAccessible(true);
            // scale and multiDimensional are boxed for invoke and unboxed by reflection into the
            // float and boolean parameters.
            return (List) parse.invoke(null, source, composition, scale, deserializer, multiDimensional);
        } catch (InvocationTargetException e) {
            // Unwraps the parser's own exception, such as an IOException from the reader, so
            // callers see it instead of InvocationTargetException.
            throw sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A class or method that cannot be found, or access that is refused, becomes an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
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

    public static final void throwIfFailure(Object result) {
        // Throws the stored exception when result is a failure made by failureOf; otherwise
        // returns normally.
        ResultKt.throwOnFailure(result);
    }

    public static int clampMin(int value, int minimumValue) {
        // Only the lower bound applies: clampMin(-5, 0) gives 0 and clampMin(7, 0) gives 7.
        return clamp(value, minimumValue, Integer.MAX_VALUE);
    }

    public static int clamp(int value, int minimumValue, int maximumValue) {
        // The minimum is checked first: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    public static long clampLongMin(long value, long minimumValue) {
        // In effect only the lower bound applies, so clampLongMin(-1, 0) gives 0.
        return value < minimumValue ? minimumValue : value > Long.MAX_VALUE ? Long.MAX_VALUE : value;
    }

    /**
     * Hashes the platform-default-charset bytes of input into 32 lowercase hex characters. If MD5
     * is unavailable, the error is logged and input is returned unhashed.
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

    public static float lerp(float start, float end, float f) {
        // Linear interpolation where f 0 gives start and f 1 gives end. For example, lerp(10, 20,
        // 0.25) = 5 + 7.5 = 12.5.
        return (end * f) + ((1.0f - f) * start);
    }

    /**
     * Sizes a capacity for i entries at a 0.75 ratio. Below 3 it gives i + 1, up to 2^30 it gives
     * i / 0.75 + 1 truncated (12 gives 17), above that it gives Integer.MAX_VALUE, and a negative
     * i is returned unchanged.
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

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

/**
 * Stateless apart from the static click time and connectivity handle; INSTANCE is the shared
 * AdSourceProvider and holds no state of its own.
 */
public class CommonUtils implements AdSourceProvider {
    public static long lastClickTime;
    public static ConnectivityManager connectivityManager;//网络状态.
    public static final CommonUtils INSTANCE = new CommonUtils();

    public static final void addSuppressedException(Throwable throwable, Throwable th) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(th, "exception");
        // Adding a throwable as suppressed to itself is rejected by Throwable, so the self case is
        // skipped.
        if (throwable != th) {
            ThrowableSuppressor.INSTANCE.addSuppressed(throwable, th);
        }
    }

    /**
     * Copies until read returns -1 and returns the byte count. The buffer size i must be positive,
     * or the read makes no progress.
     */
    public static final long copyStream(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(outputStream, "out");
        byte[] bArr = new byte[i];
        int read = inputStream.read(bArr);
        long j = 0;
        // A read of 0 is allowed and writes nothing. Neither stream is closed here, so the caller
        // owns both.
        while (read >= 0) {
            outputStream.write(bArr, 0, read);
            j += (long) read;
            read = inputStream.read(bArr);
        }
        return j;
    }

    public static int spToPx(Context context, float sp) {
        // Adding 0.5 before the int cast rounds to nearest. For example, 14sp at scaledDensity 3.0
        // gives 42.5, which becomes 42.
        return (int) (sp * context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Unwraps ComponentHolder chains recursively until a Component is reached. A holder that is
     * neither throws, and a null holder throws NullPointerException at getClass.
     */
    public static Object castComponent(Object holder, Class type) {
        if (holder instanceof Component) {
            return type.cast(holder);
        }
        if (!(holder instanceof ComponentHolder)) {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", new Object[]{holder.getClass(), Component.class, ComponentHolder.class}));
        }
        return castComponent(((ComponentHolder) holder).getComponent(), type);
    }

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Returns the hex MD5 of the UTF-8 url (32 chars), keeping the text after the last dot as an
     * extension. For "a/b.png" that is "<md5>.png". A url with a dot only in its host still gets
     * that tail appended.
     */
    public static final String hashUrlFileName(String str) {
        String stringBuilder;
        try {
            Intrinsics.checkNotNullParameter(str, "url");
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"MD5\")");
            byte[] bytes = str.getBytes(TextCharsets.UTF_8);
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
                // All separators are empty strings, so the result is plain concatenated hex.
                if (i2 > 1) {
                    ((Appendable) stringBuilder2).append("");
                }
                CharSequence format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                ((Appendable) stringBuilder2).append(format);
            }
            ((Appendable) stringBuilder2).append("");
            String stringBuilder3 = stringBuilder2.toString();
            Intrinsics.checkNotNullExpressionValue(stringBuilder3, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            if (StringExtensions.contains(str, ".", false, 2)) {
                stringBuilder = StringUtil2.appendChar(stringBuilder3, '.').append((String) CollectionExtensions.last(StringExtensions.split(str, new String[]{"."}, false, 0, 6))).toString();
                return stringBuilder;
            }
            stringBuilder = stringBuilder3;
            return stringBuilder;
        } catch (Throwable th) {
            // Checked exceptions such as NoSuchAlgorithmException are rethrown unwrapped, without
            // being declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Styles 0 to 3 map to FULL, LONG, MEDIUM and SHORT. The time part treats 0 and 1 alike and
     * adds the zone. The result is always US-English, whatever the device locale.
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
                throw new IllegalArgumentException(PrefUtils.format("Unknown DateFormat style: ", i));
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
                throw new IllegalArgumentException(PrefUtils.format("Unknown DateFormat style: ", i2));
        }
        stringBuilder.append(str);
        // SimpleDateFormat is not thread-safe, so each call returns a new instance.
        return new SimpleDateFormat(stringBuilder.toString(), Locale.US);
    }

    @SuppressLint({"MissingPermission"})
    public static final void setWallpaper(Context context, Bitmap bitmap) {
        try {
            WallpaperManager instance = WallpaperManager.getInstance(context.getApplicationContext());
            // Only a non-null crop is applied. A failed crop does nothing and shows no toast.
            Bitmap cropped = WallpaperCropper.crop(bitmap, WallpaperCropper.screenBounds(context));
            if (cropped != null) {
                instance.setBitmap(cropped);
                // The desired dimensions come from the uncropped bitmap, not the cropped one.
                instance.suggestDesiredDimensions(bitmap.getWidth(), bitmap.getHeight());
                instance.setWallpaperOffsetSteps(0.0f, 0.0f);
                ToastUtils.show(context, R.string.setting_wallpaper_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A path that fails to decode fails the null check before reaching setWallpaper, whose catch
     * does not cover this.
     */
    public static final void setWallpaperFromFile(Context context, String str) {
        Bitmap decodeFile = BitmapFactory.decodeFile(str);
        Intrinsics.checkNotNullExpressionValue(decodeFile, "decodeFile(path)");
        setWallpaper(context, decodeFile);
    }

    public static void reportAdClose(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls within 500 ms of the previous one are dropped. lastClickTime is updated even when
        // dropped, so steady rapid calls keep being suppressed.
        if (currentTimeMillis - lastClickTime > 500) {
            try {
                // The JSON object is built but never sent; only sid, action and page reach
                // reportAdAction.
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
        // The success counter is incremented before the milestone checks below, so the first show
        // sees a count of 1.
        SharedPreferences prefs = AdStatsStore.prefs;
        prefs.edit().putInt("ad_sh_suc_ct", AdStatsStore.getShowSuccessCount() + 1).apply();
        HighPriceAdRegistry highPriceAdRegistry = HighPriceAdRegistry.INSTANCE;
        // Native ids are checked first, so an id in both registries counts only as native.
        if (HighPriceAdRegistry.nativeIds.contains(str)) {
            EventTracker.track(str + "_h_p_s");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Native HighPrice have been showing reportTag: ");
            stringBuilder.append(str2);
            String stringBuilder2 = stringBuilder.toString();
            Intrinsics.checkNotNullParameter(stringBuilder2, "msg");
            int i2 = prefs.getInt("p_k_nhpa_s_c", 0) + 1;
            prefs.edit().putInt("p_k_nhpa_s_c", i2).apply();
            PreferenceStore.putLong(prefs, "k_nhps_d", System.currentTimeMillis());
        } else if (!HighPriceAdRegistry.fullIds.contains(str)) {
        } else {
            EventTracker.track(str + "_h_p_s");
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("Full HighPrice have been showing reportTag: ");
            stringBuilder3.append(str2);
            String stringBuilder4 = stringBuilder3.toString();
            Intrinsics.checkNotNullParameter(stringBuilder4, "msg");
            int i3 = prefs.getInt("p_k_fhpa_s_c", 0) + 1;
            prefs.edit().putInt("p_k_fhpa_s_c", i3).apply();
            PreferenceStore.putLong(prefs, "k_fhps_d", System.currentTimeMillis());
        }
        // i_s_s_a is written just before it is read, so the first condition is always true here.
        prefs.edit().putBoolean("i_s_s_a", true).apply();
        if (prefs.getBoolean("i_s_s_a", false) && !prefs.getBoolean("o_r_a_s_s", false)) {
            PrefUtils.putBoolean(prefs, "o_r_a_s_s", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.check(reportConfig.context, reportConfig.flag)) {
                FunReport.reportEvent("hx_ad1", null);
            }
        }
        // Each milestone (3, 5, 8, 10) reports at most once, guarded by its own flag. Flags are
        // set even when LazyUtil.check blocks the report, so a blocked report is never retried.
        if ((AdStatsStore.getShowSuccessCount() == 3) && !prefs.getBoolean("is_aly_rpt_three", false)) {
            PrefUtils.putBoolean(prefs, "is_aly_rpt_three", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.check(reportConfig.context, reportConfig.flag)) {
                FunReport.reportEvent("hx_ad3", null);
            }
        }
        if ((AdStatsStore.getShowSuccessCount() == 5) && !prefs.getBoolean("is_aly_rpt_five", false)) {
            PrefUtils.putBoolean(prefs, "is_aly_rpt_five", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.check(reportConfig.context, reportConfig.flag)) {
                FunReport.reportEvent("hx_ad5", null);
            }
        }
        if ((AdStatsStore.getShowSuccessCount() == 8) && !prefs.getBoolean("is_aly_rpt_eight", false)) {
            PrefUtils.putBoolean(prefs, "is_aly_rpt_eight", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.check(reportConfig.context, reportConfig.flag)) {
                FunReport.reportEvent("hx_ad8", null);
            }
        }
        if ((AdStatsStore.getShowSuccessCount() == 10) && !prefs.getBoolean("is_aly_rpt_ten", false)) {
            PrefUtils.putBoolean(prefs, "is_aly_rpt_ten", true);
            ReportConfig reportConfig = FunReport.config;
            if (LazyUtil.check(reportConfig.context, reportConfig.flag)) {
                FunReport.reportEvent("hx_ad10", null);
            }
        }
        if (prefs.getBoolean("k_m_s_c", false) && prefs.getBoolean("i_s_s_a", false) && !prefs.getBoolean("o_r_a_m_s_c", false)) {
            PrefUtils.putBoolean(prefs, "o_r_a_m_s_c", true);
        }
        // The page name takes precedence over the sid match. An empty tag means no map report is
        // made.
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

    public static final String safeToString(ContinuationFrame continuation) {
        String result;
        if (continuation instanceof ToStringProvider) {
            result = continuation.toString();
        } else {
            Object obj;
            try {
                obj = continuation + "@" + identityHashHex(continuation);
            } catch (Throwable th) {
                obj = AppUtils.fail(th);
            }
            // If the object's own toString throws, this falls back to the class name plus identity
            // hash.
            if (Result2.exceptionOrNull(obj) != null) {
                obj = continuation.getClass().getName() + "@" + identityHashHex(continuation);
            }
            result = (String) obj;
        }
        return result;
    }

    /**
     * Anything other than ret == 200, a missing result array, or any parse failure all give an
     * empty list. Null array entries are skipped.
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
                    arrayList.add(AdItemParser.parse(optJSONObject));
                }
            }
            return arrayList;
        } catch (Exception unused) {
            return Collections.emptyList();
        }
    }

    /**
     * Every AdPosition whose config name matches is updated. Keys absent from config keep their
     * stored values, and the stored entry must already exist, or requireNonNull throws.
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
                AdConfigStore.configs.put(name2, new AdConfig2(config.optBoolean("ad_sw", config2.adSwitch), config.optBoolean("fu_sw", config2.fullScreenSwitch), config.optInt("fu_mx_counts", config2.fullScreenMax), config.optInt("", config2.fuCounts), config.optBoolean("ad_re_sw", config2.reAdSwitch), config.optLong("tm_st", config2.startTime), config.optBoolean("sp_v", config2.spVideoSwitch), config.optInt("ad_re_c", config2.reAdCount), config.optInt("ad_ml", config2.adLoadLimit), (float) config.optDouble("v_st_pn", (double) config2.videoStartPercent), (float) config.optDouble("v_ex_pn", (double) config2.videoExitPercent), config.optBoolean("cs_sh", config2.csShowSwitch), config.optLong("cs_p_t", config2.csPeriodTime), config.optInt("k_uk_pt", config2.ukPeriodType), config.optInt("k_uk_il", config2.ukInterval), config.optInt("k_lt_ft", config2.lockType), config.optInt("k_lt_il", config2.lockInterval)));
            }
        }
    }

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
     * habit.getPunchIndex() must be within the punch_option array. The fragment result listener is
     * tied to context's lifecycle.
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

}

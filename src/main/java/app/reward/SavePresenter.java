/*
 * Gathers several unrelated roles in one type. It fills the punch-end text and click handler of an
 * EditHabitBinding, receives native ad video events, builds ad data from a JSON item, supplies
 * Gson with empty ArrayDeque instances and formats weekday names. The roles share no state, and
 * each method works only from its arguments.
 */
package app.reward;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.renretro.beautify.collection.pets.R;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;
import com.google.gson.internal.ObjectConstructor;

public class SavePresenter implements ObjectConstructor, ActivityAttachListener,
        NativeExpressMediaListener, TextFormatter {

    /**
     * Static final, so every caller compares against the same two marker objects.
     */
    public static final SymbolValue REMOVED_TASK_MARKER = new SymbolValue(
            "REMOVED_TASK");

    public static final SymbolValue CLOSED_EMPTY_MARKER = new SymbolValue(

            "CLOSED_EMPTY");

    /**
     * Only bean is checked for null; view and activity are dereferenced without a check.
     */
    public SavePresenter(EditHabitBinding view, AppCompatActivity activity, Habit bean) {
        super();
        Intrinsics.checkNotNullParameter(bean, "bean");
        PunchEndBinding punchEndView = view.punchEnd;
        // An end date of 0 means none is set and shows the no_punch_end string. Any other value is
        // an epoch-millisecond time, shown as year/month/day with slashes in the default time
        // zone.
        punchEndView.messageText.setText(bean.getEndDate() != 0L
                ? new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(bean.getEndDate()))
                : activity.getString(R.string.no_punch_end));
        punchEndView.messageText.setOnClickListener(new ViewClickListener(activity,
                punchEndView, bean, 0));
    }

    /**
     * Each of the ten video callbacks only calls ErrorLogger.logError, passing on neither the ad
     * view nor the error details.
     */
    @Override
    public void onVideoReady(NativeExpressADView adView, long duration) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoError(NativeExpressADView adView, AdError adError) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        ErrorLogger.logError();
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        ErrorLogger.logError();
    }

    @Override
    public void onActivityAttached(Activity activity) {

    }

    public SavePresenter() {
        super();
    }

    public SavePresenter(com.google.gson.internal.ConstructorConstructor host) {
        super();
    }

    /**
     * A missing or non-object ext leaves app name, package name and package URL null. The other
     * fields come straight from top-level keys.
     */
    public static AdHolder parseNativeAd(JSONObject item) {
        JSONObject ext = item.optJSONObject("ext");
        String appName = null, packageName = null, apkURL = null;
        if (ext != null) {
            appName = ext.optString("appname");
            packageName = ext.optString("pkg_name");
            apkURL = ext.optString("pkgurl");
        }
        String corporationName = item.optString("corporation_name");
        String adText = item.optString("txt");
        String adDesc = item.optString("desc");
        String imgUrl1 = item.optString("img2");
        String imageURL = item.optString("img");
        String videoURL = item.optString("video");
        String deepLinkURL = item.optString("rl");
        String customData = item.optString("customized_invoke_url");
        // Order matters: img2 fills the fourth slot and img the eighth, while the ninth and last
        // slots are null.
        return new AdHolder(corporationName, adText, adDesc, imgUrl1, appName, packageName,
                apkURL, imageURL, null, videoURL, deepLinkURL, customData, null);
    }

    @Override

    public Object construct() {

        // Each call returns a new empty deque, so the instances Gson builds never share storage.
        return new ArrayDeque<>();
    }

    @Override
    public CharSequence format2(DayOfWeek date) {
        Objects.requireNonNull(date);
        // A formatter is built on each call. SHORT gives the abbreviated weekday in the default
        // locale, for example Mon for MONDAY in English.
        return new DateTimeFormatterBuilder().
                appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT).
                toFormatter(Locale.getDefault()).format(date);
    }
}

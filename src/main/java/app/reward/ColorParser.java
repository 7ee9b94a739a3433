/*
 * Holds two unrelated helpers. One decides from shared preferences and stored feeling records
 * whether the daily feeling prompt should show now. It reads the switch, looks for a record dated
 * today, then compares today's screen-on time with the 18:00 cutoff. The other reads one color
 * from a Lottie JSON stream and returns it as a packed ARGB int.
 */
package app.reward;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import android.content.SharedPreferences;
import android.graphics.Color;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class ColorParser {

    public static final ColorParser instance = new ColorParser();

    public static final boolean shouldShowFeelingPrompt() {
        //开启了心情记录且今天还没有心情时：今天没有亮屏记录则提醒；
        //否则现在须已到18点，且今天的亮屏时间不晚于18:00才提醒
        Date ds = new Date(System.currentTimeMillis());
        // Today's year, month and day each come from a separate clock reading. Month is shifted to
        // 1–12 here and for each record below, so the two sides match.
        Calendar dc = Calendar.getInstance();
        dc.setTime(ds);
        int currentMonth = dc.get(Calendar.MONTH) + 1;

        Date ys = new Date(System.currentTimeMillis());
        Calendar yc = Calendar.getInstance();
        yc.setTime(ys);
        int currentYear = yc.get(Calendar.YEAR);

        Date ts = new Date(System.currentTimeMillis());
        Calendar tc = Calendar.getInstance();
        tc.setTime(ts);
        int currentDay = tc.get(Calendar.DAY_OF_MONTH);

        FeelStore instance = FeelStore.instance;
        SharedPreferences prefs = FeelStore.prefs;
        boolean enabled = prefs.getBoolean("record_feel_switch", false);
        if (enabled) {
            Collection<FeelRecord> records = FeelStore.loadFeels();
            // 检索已有心情
            FeelRecord record = null;
            // Stops at the first record whose local calendar date is today; the time of day is
            // ignored.
            for (FeelRecord feeling : records) {
                Date date = new Date(feeling.getTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                boolean completed = year == currentYear
                        && month == currentMonth
                        && day == currentDay && currentDay != 0;
                if (completed) {
                    record = feeling; break;
                }
            }
            if (record == null) {
                long timeMillis = System.currentTimeMillis();
                // Last screen-on time in epoch milliseconds. With no stored value it reads 0,
                // which is never today, so the method returns true.
                long millis = prefs.getLong("screen_on", 0);
                Calendar calendarMillis = Calendar.getInstance();
                calendarMillis.setTimeInMillis(timeMillis);
                Calendar calendarStarted = Calendar.getInstance();
                calendarStarted.setTimeInMillis(millis);
                boolean started = calendarMillis.get(Calendar.YEAR) == calendarStarted.get(Calendar.YEAR)
                        && calendarMillis.get(Calendar.MONTH) == calendarStarted.get(Calendar.MONTH)
                        && calendarMillis.get(Calendar.DATE) == calendarStarted.get(Calendar.DATE);
                if (started){
                    Calendar currentTime = Calendar.getInstance();
                    currentTime.setTimeInMillis(System.currentTimeMillis());
                    int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                    // Once the screen has been on today, the prompt never shows before 18:00.
                    if (hour < 18){
                        return false;
                    }
                    long lastTime = prefs.getLong("screen_on", 0);
                    Calendar screenTime = Calendar.getInstance();
                    screenTime.setTimeInMillis(lastTime);
                    // True only if the screen came on after 18:00, and seconds are ignored.
                    // Example: on at 17:30 gives false, so the method returns true; on at 18:05
                    // gives true, so it returns false.
                    boolean shouldShow = screenTime.get(Calendar.HOUR_OF_DAY) > 18 ||
                            (screenTime.get(Calendar.HOUR_OF_DAY) == 18 && screenTime.get(Calendar.MINUTE) > 0);
                    return !shouldShow;
                }
                return true;
            }
        }
        return false;
    }

    /** A color of an animation file; lottie's ValueParser is package-private. */
    public Object parse(JsonReader reader, float scale) throws IOException {
        // 类型 1：数组开始
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        // Three numbers are read whether or not brackets wrap them. A fourth is taken as alpha
        // only when the next token is a number; otherwise alpha stays 1.
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = 1;
        // 类型 7：数字
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble();
        }
        if (isArray) {
            reader.endArray();
        }

        // Channels in 0–1 are scaled to 0–255, and alpha too when it is also at most 1; the int
        // casts truncate. Example: [1, 0.5, 0] gives 255, 127, 0 with alpha 255.
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            if (a <= 1) {
                a *= 255;
            }
        }
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}

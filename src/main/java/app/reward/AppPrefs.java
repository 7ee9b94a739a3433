package app.reward;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, shared by both helper packages. prefs, preferences and
 * sharedPreferences are the same object; it is opened by BaseApplication.onCreate, so it is null
 * until the Application has been created.
 */
public final class AppPrefs {

    public static final AppPrefs INSTANCE = new AppPrefs();
    public static final AppPrefs instance = INSTANCE;

    public static final String NAME = "app_prefs";

    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;

    // Used until the drink-water settings are saved once; each is one of the choices the
    // settings dialog offers (R.array.drink_interval, drink_single and drink_total).
    public static final int DEFAULT_DRINK_INTERVAL = 60;
    public static final int DEFAULT_DRINK_SINGLE = 200;
    public static final int DEFAULT_DRINK_TOTAL = 2000;

    private AppPrefs() {
    }

    public static void init(Context context) {
        SharedPreferences opened = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        prefs = opened;
        preferences = opened;
        sharedPreferences = opened;
    }

    /**
     * Despite the name, returns the shared preferences themselves; callers pass it on as the file
     * to write to.
     */
    public static SharedPreferences getContext() {
        return prefs;
    }

    /**
     * Stores when the pet's current skin stops being usable, read back by key
     * "dead_line_time_" + petCode + skinCode. 0 means already expired, Long.MAX_VALUE never.
     */
    public static void set(long deadline, String petCode, String skinCode) {
        prefs.edit().putLong("dead_line_time_" + petCode + skinCode, deadline).apply();
    }

    /**
     * True once the drink-water settings dialog has been saved.
     */
    public static boolean isDrinkWaterSet() {
        return prefs.getBoolean("set_drink_water", false);
    }

    public static boolean isDrinkConfigured() {
        return isDrinkWaterSet();
    }

    public static boolean isDrinkReminderOn() {
        return isDrinkWaterSet();
    }

    /**
     * The reminder switch of the drink-water settings; off until the settings have been saved.
     */
    public static boolean isDrinkWaterSwitchOn() {
        return prefs.getBoolean("drink_water_sh", false);
    }

    public static boolean isDrinkShareEnabled() {
        return isDrinkWaterSwitchOn();
    }

    public static boolean isOpen() {
        return isDrinkWaterSwitchOn();
    }

    /**
     * Minutes between drink-water reminders.
     */
    public static int getDrinkInterval() {
        return prefs.getInt("drink_water_interval", DEFAULT_DRINK_INTERVAL);
    }

    public static int getDrinkWaterInterval() {
        return getDrinkInterval();
    }

    public static long interval() {
        return getDrinkInterval();
    }

    /**
     * Millilitres of one cup.
     */
    public static int getDrinkSingle() {
        return prefs.getInt("drink_water_single", DEFAULT_DRINK_SINGLE);
    }

    public static int getDrinkWaterSingle() {
        return getDrinkSingle();
    }

    public static int getDrinkCup() {
        return getDrinkSingle();
    }

    public static int getDingleCount() {
        return getDrinkSingle();
    }

    /**
     * Daily goal in millilitres.
     */
    public static int getDrinkTotal() {
        return prefs.getInt("drink_water_total", DEFAULT_DRINK_TOTAL);
    }

    public static int getDrinkWaterTotal() {
        return getDrinkTotal();
    }

    public static int getDrinkGoal() {
        return getDrinkTotal();
    }

    public static int getDrinkTarget() {
        return getDrinkTotal();
    }

    public static int getTotalGoal() {
        return getDrinkTotal();
    }

    /**
     * Saves the talk-bubble style chosen for a pet, read back by getDialogStyle.
     */
    public static void setPetColor(String petId, ColorSpec style) {
        prefs.edit()
                .putString("dialog_bg_" + petId, style.background)
                .putString("dialog_border_" + petId, style.border)
                .putString("dialog_color_" + petId, style.color)
                .apply();
    }

    /**
     * The saved style of the pet's talk bubbles; without one, empty images and black text.
     */
    public static ColorSpec getDialogStyle(String petId) {
        return new ColorSpec(prefs.getString("dialog_bg_" + petId, ""),
                prefs.getString("dialog_border_" + petId, ""),
                prefs.getString("dialog_color_" + petId, "#FF000000"));
    }
}

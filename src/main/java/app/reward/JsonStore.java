package app.reward;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.dorneren.async.LoginManager;

/**
 * Local copy of the user's habit list, kept as JSON in AppPrefs under a key per user. The habit
 * page writes it whenever it gets the list from the server; the reminders and the home page read
 * it without asking the server.
 */
public final class JsonStore {

    public static final JsonStore INSTANCE = new JsonStore();
    public static final JsonStore instance = INSTANCE;

    private JsonStore() {
    }

    public static SharedPreferences getPrefs() {
        return AppPrefs.prefs;
    }

    private static String key() {
        return "habit_list_" + LoginManager.INSTANCE.getUserId();
    }

    /**
     * The stored JSON array, or "" when nothing is stored for this user.
     */
    public static String read() {
        String json = getPrefs().getString(key(), "");
        return json == null ? "" : json;
    }

    public static void write(String json) {
        getPrefs().edit().putString(key(), json).apply();
    }

    public final void save(String json) {
        write(json);
    }

    /**
     * The stored habits; an empty list when nothing is stored.
     */
    public final List<Habit> getHabits() {
        String json = read();
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<Habit> habits = new Gson().fromJson(json, new TypeToken<List<Habit>>() {
        }.getType());
        return habits == null ? new ArrayList<>() : habits;
    }
}

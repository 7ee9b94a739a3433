package app.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state of the reporting SDK: its preferences file "report_ad_counter", opened lazily by
 * whoever needs it first.
 */
public final class LazyUtil {
    public static SharedPreferences sharedPreferences;

    private static SharedPreferences prefs() {
        if (sharedPreferences == null) {
            sharedPreferences = FunReport.config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /** Whether FunReport has recorded the named event on this install; an empty name never has. */
    public static boolean hasEventOccurred(String event) {
        if (TextUtils.isEmpty(event)) {
            return false;
        }
        return prefs().getBoolean("key_event_happened_" + event, false);
    }

    /** The init config cached by InitConfigLoader, or null before the first successful load. */
    public static InitConfig getUmengConfig() {
        String saved = prefs().getString("key_init_config", null);
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        try {
            return InitConfig.parse(new JSONObject(saved));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean matches(String flavor, String gpFlavor) {
        return TextUtils.equals(flavor, gpFlavor);
    }

    /** Reads the whole stream as UTF-8 and closes it. */
    public static String readString(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            inputStream.close();
        }
    }
}

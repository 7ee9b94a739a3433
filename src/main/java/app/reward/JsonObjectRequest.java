package app.reward;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON POST of the reporting SDK. execute() sends it on a background thread (UiTaskRunner kind
 * 2); the callback is called on the main thread.
 */
public class JsonObjectRequest {
    public final String url;
    public final JSONObject jsonObjectPostParams;
    public JSONArray jsonArrayPostParams;
    public final Callback listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onResponse(JSONObject response);

        void onError(int errorCode, String errorMessage);
    }

    public JsonObjectRequest(String url, JSONObject params, Callback listener) {
        this.url = url;
        this.jsonObjectPostParams = params;
        this.listener = listener;
    }

    public void execute() {
        new Thread(new UiTaskRunner(this, 2)).start();
    }
}

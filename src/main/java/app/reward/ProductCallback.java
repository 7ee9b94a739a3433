/*
 * Turns the data array of an OkHttp response into item parsers and delivers them to the
 * ProductLoader on the main thread.
 */
package app.reward;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses the "subscribe/wechat/items" answer and passes the items to the loader on the main thread.
 */
public final class ProductCallback implements Callback {
    private final ProductLoader loader;

    public ProductCallback(ProductLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        List<AdItemParser> items = new ArrayList<>();
        try {
            // A body without a data array gives an empty list, which is still delivered.
            // Unparsable JSON, or any exception while parsing an item, drops the whole list and
            // delivers nothing.
            JSONArray data = new JSONObject(response.body().string()).optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                items.add(new AdItemParser(data.getJSONObject(i)));
            }
        } catch (Exception ignored) {
            return;
        }
        // OkHttp runs this callback on a background thread, so the delivery is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> loader.deliver(items));
    }
}

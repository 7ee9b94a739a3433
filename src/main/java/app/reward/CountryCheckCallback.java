/*
 * Handles the reply of an HTTP country lookup: a successful response is parsed as JSON and its
 * result field read, while a network failure, a non-success status or any parse error each call
 * RegionCheck.onFailed with the stored context.
 */
package app.reward;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class CountryCheckCallback implements Callback {

  public final Context context;

  public CountryCheckCallback(Context context) {
    this.context = context;
  }

  @Override public void onFailure(Call call, IOException e) {
    RegionCheck.onFailed(context);
  }

  @Override public void onResponse(Call call, Response response) {
    try {
      if (response.isSuccessful()) {
        // A missing result field gives an empty string rather than null.
        final String country = new JSONObject(response.body().string()).optString("result");
        "CN".equals(country);
      } else {
        // The body is closed here because this path never reads it.
        response.close();
        RegionCheck.onFailed(context);
      }
    } catch (Exception e) {
      RegionCheck.onFailed(context);
    }
  }
}

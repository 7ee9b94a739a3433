package app.reward;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fire-and-forget callback: failures and responses are both ignored, and the response is
 * closed here without being read.
 */
public class EmptyCallback implements Callback {
    @Override 
    public void onFailure(Call call, IOException e) {
    }

    @Override 
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
    }
}

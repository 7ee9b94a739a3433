/*
 * Bitmap-typed decoder for API 28 and up that owns its own BitmapPoolImpl instance.
 */
package app.reward;

import android.graphics.Bitmap;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 28)
public final class BitmapDecoder extends BaseDecoder<Bitmap> {
    public final BitmapPool pool = new BitmapPoolImpl();
}

/*
 * Callback that receives a list of Bitmaps through a single onResult call.
 */
package app.reward;

import android.graphics.Bitmap;

import java.util.List;

public interface BitmapListCallback {
    void onResult(List<Bitmap> list);
}

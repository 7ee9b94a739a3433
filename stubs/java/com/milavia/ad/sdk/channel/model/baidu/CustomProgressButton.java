/* Stand-in for the milavia ad SDK (not served by any registry): the download button of a Baidu
   native ad. Ads never fill here, so it only keeps its settings. */
package com.milavia.ad.sdk.channel.model.baidu;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;

public class CustomProgressButton extends View {

    private int textColor;
    private int textSize;
    private Typeface typeface;
    private int foregroundColor;

    /** The ad whose download this button follows. */
    public NativeResponse o;

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(int sizePx) {
        this.textSize = sizePx;
    }

    public void setTypeFace(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setForegroundColor(int color) {
        this.foregroundColor = color;
    }

    /** Starts following response's download. */
    public void d(NativeResponse response) {
        o = response;
        invalidate();
    }

    public void updateStatus(NativeResponse response) {
        invalidate();
    }
}

/*
 * Font callback placed in front of another. When a font arrives, it first applies the font to the
 * stored TextPaint through the TextStyle, then passes it on. A failure is only passed on with its
 * reason code.
 */
package app.reward;

import app.dorneren.async.TextStyle;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public class TypefaceCallbackWrapper extends FontCallback {
    public final FontCallback delegate;
    public final TextPaint paint;
    public final TextStyle fontFamily;

    public TypefaceCallbackWrapper(TextStyle textStyle, TextPaint textPaint, FontCallback callback) {
        this.fontFamily = textStyle;
        this.paint = textPaint;
        this.delegate = callback;
    }

    @Override // app.reward.FontCallback
    public void onFontRetrievalFailed(int i) {
        this.delegate.onFontRetrievalFailed(i);
    }

    @Override // app.reward.FontCallback
    public void onFontRetrieved(@NonNull Typeface typeface, boolean z) {
        // The paint is updated before the delegate is called, so the delegate always sees it
        // already styled.
        this.fontFamily.applyTypeface(this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}

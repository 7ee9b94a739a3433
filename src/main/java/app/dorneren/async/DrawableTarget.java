/*
 * Something holding a Drawable that callers can read and replace.
 */
package app.dorneren.async;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    Drawable getDrawable();
    void setDrawable(Drawable d);
}

/*
 * Exposes a Drawable's alpha as an Integer animation Property named drawableAlphaCompat. get and
 * set delegate directly to getAlpha and setAlpha, and ALPHA is a shared instance.
 */
package app.dorneren.async;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
   public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

   public DrawableAlphaProperty() {
      super(Integer.class, "drawableAlphaCompat");
      new WeakHashMap<>();
   }

   @Override
   public Integer get(Drawable drawable) {
      return drawable.getAlpha();
   }

   @Override
   public void set(Drawable drawable, Integer alpha) {
      drawable.setAlpha(alpha);
   }
}

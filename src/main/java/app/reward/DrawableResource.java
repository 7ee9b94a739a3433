/*
 * Wraps a Drawable as a resource whose recycle does nothing.
 */
package app.reward;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableResource extends ResourceBase<Drawable> {

  public DrawableResource(Drawable resource) {
    super(resource);
  }

  /**
   * Estimates 4 bytes per pixel; the floor of 1 covers drawables without an intrinsic size, where
   * width -1 times height 10 would give -40.
   */
  @Override
  public int getSize() {
    // ARGB
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}

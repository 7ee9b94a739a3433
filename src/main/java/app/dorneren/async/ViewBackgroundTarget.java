/*
 * Lets Glide deliver a drawable into any view's background instead of an ImageView's content; each
 * callback (cleared, loading, failed, ready) puts its drawable, possibly null, into the
 * background.
 */
package app.dorneren.async;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that shows the loaded picture as the view's background.
 */
public final class ViewBackgroundTarget extends CustomViewTarget<View, Drawable> {
  public ViewBackgroundTarget(View view) {
    super(view);
  }

  @Override
  protected void onResourceCleared(Drawable placeholder) {
    view.setBackground(placeholder);
  }

  @Override
  protected void onResourceLoading(Drawable placeholder) {
    // The superclass's loading hook runs first, then the placeholder fills the background until
    // the picture arrives.
    super.onResourceLoading(placeholder);
    view.setBackground(placeholder);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    view.setBackground(errorDrawable);
  }

  @Override
  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    view.setBackground(resource);
  }
}

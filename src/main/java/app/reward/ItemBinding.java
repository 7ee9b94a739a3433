/*
 * View binding for a list item that exposes the root relative layout, an icon image and a title
 * text view.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ItemBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull RelativeLayout layout, @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    // The text view argument is stored as title, so callers reach the item's label through that
    // field.
    this.title = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the relative layout passed as root, the view that callers attach to a parent.
    return root;
  }

}

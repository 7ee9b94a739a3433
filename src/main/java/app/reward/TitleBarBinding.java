/*
 * Binds a title bar layout: bind looks up four required children by id under the given root and
 * keeps the status bar space, back button and title text. The first missing child stops the lookup
 * and throws with that view's resource name; the root must be a LinearLayout.
 */
package app.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  /**
   * titleBar must exist for bind to succeed but is not stored in a field.
   */
  public TitleBarBinding(@NonNull LinearLayout rootView, @NonNull Space statusBarSpace,
      @NonNull FrameLayout titleBar, @NonNull ImageView backButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.statusBarSpace = statusBarSpace;
    this.backButton = backButton;
    this.titleView = titleView;
  }

  // The pets market page reads the three views by these names.
  public TextView getTitle() {
    return titleView;
  }

  public Space getStatusBar() {
    return statusBarSpace;
  }

  public ImageView getBack() {
    return backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view not found; if
      // title_bar_back is absent, the message names that id.
      id = R.id.space_statusbar;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's.
      id = com.bytedance.sdk.openadsdk.R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TitleBarBinding((LinearLayout) rootView, statusBarSpace, titleBar, backButton,
          titleView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

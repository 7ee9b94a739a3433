/*
 * An accessibility command that dismisses a view the way a swipe would. It slides the view one
 * full width sideways, hides it and notifies the dismiss listener.
 */
package app.reward;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

public class SwipeDismissCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior dismissBehavior;

    public SwipeDismissCommand(@NonNull SwipeDismissBehavior wrapper) {
        this.dismissBehavior = wrapper;
    }

    @Override
    public boolean perform(@NonNull View view, @Nullable AccessibilityViewCommand.CommandArguments arguments) {
        boolean rtl;
        // Returns false and leaves the view untouched when the behavior refuses to dismiss it.
        if (this.dismissBehavior.canSwipeDismissView(view)) {
            if (ViewCompat.getLayoutDirection(view) == 1) {
                rtl = true;
            } else {
                rtl = false;
            }
            int swipeDirection = this.dismissBehavior.swipeDirection;
            int sign = 1;
            // Moves left when direction 0 meets a right-to-left layout, or direction 1 meets a
            // left-to-right one. For example, direction 1 on a 300 px left-to-right view shifts it
            // by -300; every other case shifts it right.
            int moveLeft = ((swipeDirection != 0) || !rtl) && (swipeDirection != 1 || rtl) ? 0 : 1;
            int width = view.getWidth();
            if (moveLeft != 0) {
                sign = -1;
            }
            ViewCompat.offsetLeftAndRight(view, sign * width);
            view.setAlpha(0.0f);
            Objects.requireNonNull(this.dismissBehavior);
            SwipeDismissBehavior.OnDismissListener listener = this.dismissBehavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }
}

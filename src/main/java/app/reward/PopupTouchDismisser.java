/*
 * Handles key and touch events for a popup shown in a container. Releasing Back, or lifting a
 * finger, dismisses a cancelable popup, and a vertical drag longer than 30 dp is reported as a
 * swipe first. dismiss detaches the container, calls the dismiss callback, then clears every
 * reference so a second call does nothing.
 */
package app.reward;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public class PopupTouchDismisser implements View.OnKeyListener, View.OnTouchListener {

    public PopupContainer container;

    public DismissablePopup popup;

    public DismissCallback dismissCallback;

    public PopupItem[] items;

    public SwipeListener swipeListener;

    /**
     * Y of the last ACTION_DOWN; -1 until a press is seen.
     */
    public float downY = -1.0f;

    public void dismiss() {
        ViewGroup parent;
        PopupContainer popupContainer = this.container;
        // Does nothing when the container is missing or already detached, so repeated dismiss
        // calls are harmless.
        if (popupContainer != null && (parent = (ViewGroup) popupContainer.getParent()) != null) {
            DismissablePopup dismissablePopup = this.popup;
            // popup must be set while the container is attached, or requireNonNull throws before
            // anything is removed.
            Objects.requireNonNull(dismissablePopup);
            parent.removeView(this.container);
            DismissCallback callback = this.dismissCallback;
            if (callback != null) {
                callback.onDismiss();
            }
            this.popup = null;
            this.items = null;
            this.dismissCallback = null;
            this.swipeListener = null;
            this.container.removeAllViews();
            this.container = null;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        DismissablePopup dismissablePopup;
        // keyCode 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only releasing Back on a
        // cancelable popup closes it; other keys return false and pass on.
        if (keyCode == 4 && keyEvent.getAction() == 1 && (dismissablePopup = this.popup) != null && dismissablePopup.cancelable) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; move events only fall through to the return.
        if (motionEvent.getAction() == 0) {
            this.downY = motionEvent.getY();
        } else if (motionEvent.getAction() == 1) {
            float startY = this.downY;
            // Example: where 30 dp is 90 px, down at y 400 and up at 300 is a 100 px upward drag,
            // reported as UP; up at 450 is only 50 px down and reports nothing.
            if (startY - motionEvent.getY() > CommonUtils.dpToPx(view.getContext(), 30.0f)) {
                SwipeListener listener = this.swipeListener;
                if (listener != null) {
                    listener.onSwipe(SwipeDirection.UP);
                }
            } else {
                float y = motionEvent.getY();
                float start = this.downY;
                if (y - start > CommonUtils.dpToPx(view.getContext(), 30.0f)) {
                    SwipeListener listener2 = this.swipeListener;
                    if (listener2 != null) {
                        listener2.onSwipe(SwipeDirection.DOWN);
                    }
                }
            }
            DismissablePopup dismissablePopup2 = this.popup;
            if (dismissablePopup2 != null && dismissablePopup2.cancelable) {
                dismiss();
            }
        }
        // Returns true for every event, so this listener consumes all touches on its view.
        return true;
    }
}

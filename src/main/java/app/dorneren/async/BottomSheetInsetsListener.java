/*
 * Applies window insets to a bottom sheet view by adding the current system window insets to the
 * padding captured when the listener was made. It records the top, bottom and gesture insets on
 * the behavior, and recomputes the peek height when a bottom-related value may have changed.
 * Because it builds from the captured padding rather than the view's current padding, repeated
 * inset dispatches do not stack the inset again and again.
 */
package app.dorneren.async;

import android.view.View;

public final class BottomSheetInsetsListener implements OnApplyInsetsListener {
    public final ViewInsetUtils.InsetsListener initialState;
    public final ViewInsetUtils.RelativePadding initialPadding;

    public BottomSheetInsetsListener(ViewInsetUtils.InsetsListener listener, ViewInsetUtils.RelativePadding padding) {
        this.initialState = listener;
        this.initialPadding = padding;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        ViewInsetUtils.InsetsListener listener = this.initialState;
        ViewInsetUtils.RelativePadding padding = this.initialPadding;
        int start = padding.start;
        int end = padding.end;
        int bottom = padding.bottom;
        ((BottomSheetInsetsCallback) listener).behavior.insetTop = insets.getSystemWindowInsetTop();
        boolean isRtl = ViewInsetUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (((BottomSheetInsetsCallback) listener).behavior.paddingBottomSystemWindowInsets) {
            ((BottomSheetInsetsCallback) listener).behavior.insetBottom = insets.getSystemWindowInsetBottom();
            paddingBottom = bottom + ((BottomSheetInsetsCallback) listener).behavior.insetBottom;
        }
        if (((BottomSheetInsetsCallback) listener).behavior.paddingLeftSystemWindowInsets) {
            // In a right-to-left layout the start padding sits on the right, so the left edge
            // takes the captured end value; e.g. start 8, end 16, RTL and a left inset of 24 give
            // a left padding of 16 + 24 = 40.
            int side = isRtl ? end : start;
            paddingLeft = side + insets.getSystemWindowInsetLeft();
        }
        if (((BottomSheetInsetsCallback) listener).behavior.paddingRightSystemWindowInsets) {
            int side = !isRtl ? end : start;
            paddingRight = side + insets.getSystemWindowInsetRight();
        }
        // Top padding is kept as it is; the top inset is only stored on the behavior.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (((BottomSheetInsetsCallback) listener).handleGestureInsets) {
            ((BottomSheetInsetsCallback) listener).behavior.gestureInsetBottom = insets.impl.getMandatorySystemGestureInsets().bottom;
        }
        if (((BottomSheetInsetsCallback) listener).behavior.paddingBottomSystemWindowInsets || ((BottomSheetInsetsCallback) listener).handleGestureInsets) {
            ((BottomSheetInsetsCallback) listener).behavior.updatePeekHeight(false);
        }
        return insets;
    }
}

/*
 * Touch listener for an edit text inside a floating window: on a press it makes the window stop
 * being touch-modal, then schedules a follow-up for the edit text on the main thread, and it never
 * consumes the event.
 */
package app.dorneren.async;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final String key;

    public EditTextTouchListener(EditText editText, String str) {
        this.editText = editText;
        this.key = str;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText editText = this.editText;
        String key = this.key;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        // ACTION_DOWN
        if (motionEvent.getAction() == 0) {
            FloatingWindows floatingWindows = FloatingWindows.INSTANCE;
            // Null when no window is registered under the key; then only the delayed post runs.
            FloatingWindow window = FloatingWindows.get(key);
            if (window != null) {
                // WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                window.getLayoutParams().flags = 32;
                window.getWindowManager().updateViewLayout(window.view, window.getLayoutParams());
            }
            new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(editText, 16), 100L);
        }
        // Returning false lets the view handle the touch as usual.
        return false;
    }
}

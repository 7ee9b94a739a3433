/*
 * On a finger press in an edit text shown in a pet's window, it changes that window's layout
 * flags. After a short delay on the main thread, it hands the edit text to a UI task.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final String petKey;

    public EditTextTouchListener(EditText editText, String petKey) {
        this.editText = editText;
        this.petKey = petKey;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText editText = this.editText;
        String petKey = this.petKey;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        // Action 0 is ACTION_DOWN, so moves and releases pass straight through.
        if (motionEvent.getAction() == 0) {
            ConfigManager manager = ConfigManager.INSTANCE;
            PetEntry petEntry = ConfigManager.getPetEntry(petKey);
            if (petEntry != null) {
                // The assignment replaces all earlier flags with 32 rather than adding to them.
                petEntry.getLayoutParams().flags = 32;
                petEntry.getWindowManager().updateViewLayout(petEntry.view, petEntry.getLayoutParams());
            }
            new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(editText, 5), 100);
        }
        // Returning false leaves the touch unconsumed, so the edit text still handles it.
        return false;
    }
}

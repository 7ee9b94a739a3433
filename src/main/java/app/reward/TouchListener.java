/*
 * Lets touches pass through: onTouch always returns false, so the view's own touch handling still
 * runs.
 */
package app.reward;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch( View view, MotionEvent motionEvent ) {
        if( motionEvent != null ) {
            motionEvent.getAction();
        }
        return false;
    }
}

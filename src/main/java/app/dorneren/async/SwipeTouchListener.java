package app.dorneren.async;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the one row of a list whose delete button is swiped open; kind 0 is the memorial list,
 * kind 1 the to-do list. A touch on any other row, or outside the open row's delete button, closes
 * it first and is not passed on.
 */
public final class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
    public final int kind;
    /** The moved part (R.id.item) of the open row, or null when every row is closed. */
    public View openedItem;

    public SwipeTouchListener(int kind) {
        this.kind = kind;
    }

    public void open(View item, float offset) {
        if (openedItem != null && openedItem != item) {
            close();
        }
        item.setTranslationX(offset);
        openedItem = item;
    }

    public void close() {
        if (openedItem != null) {
            openedItem.animate().translationX(0f).setDuration(150L).start();
            openedItem = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN || openedItem == null) {
            return false;
        }
        View row = (View) openedItem.getParent();
        View touched = rv.findChildViewUnder(e.getX(), e.getY());
        // A touch on the open row right of its moved part lands on the delete button.
        if (touched != null && touched == row
                && e.getX() - row.getLeft() > row.getWidth() + openedItem.getTranslationX()) {
            return false;
        }
        close();
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

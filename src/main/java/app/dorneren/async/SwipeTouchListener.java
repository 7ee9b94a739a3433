package app.dorneren.async;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

/**
 * Keeps the one row of a list whose delete button is swiped open; kind 0 is the memorial list
 * (SwipeTouchCallback sets openHolder), kind 1 the to-do list (SwipeCallback opens openedItem). A
 * touch on any other row, or outside the open row's delete button, closes it first and is not
 * passed on.
 */
public final class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
    public final int kind;
    /** The moved part (R.id.item) of the open row, or null when every row is closed. */
    public View openedItem;
    /** The memorial row left open by SwipeTouchCallback, or null. */
    public MemorialAdapter.MemorialViewHolder openHolder;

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
        if (openHolder != null) {
            openHolder.reset();
            openHolder = null;
        }
        if (openedItem != null) {
            openedItem.animate().translationX(0f).setDuration(150L).start();
            openedItem = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View open = openedItem;
        if (open == null && openHolder != null && openHolder.opened) {
            open = openHolder.itemView.findViewById(R.id.item);
        }
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN || open == null) {
            return false;
        }
        View row = (View) open.getParent();
        View touched = rv.findChildViewUnder(e.getX(), e.getY());
        // A touch on the open row right of its moved part lands on the delete button.
        if (touched != null && touched == row
                && e.getX() - row.getLeft() > row.getWidth() + open.getTranslationX()) {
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

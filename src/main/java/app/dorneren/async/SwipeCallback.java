package app.dorneren.async;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

/**
 * Swiping a row left slides its R.id.item part aside to show the R.id.delete button behind it.
 * A row is never swiped away: let go past half the button's width it stays open, otherwise it
 * closes. Rows without those two views (list headers) do not swipe.
 */
public final class SwipeCallback extends ItemTouchHelper.Callback {
    public final SwipeTouchListener touchListener;

    public SwipeCallback(SwipeTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * The second value is not used.
     */
    public SwipeCallback(SwipeTouchListener touchListener, Object unused) {
        this(touchListener);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.itemView.findViewById(R.id.item) == null || viewHolder.itemView.findViewById(R.id.delete) == null) {
            return 0;
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        View item = viewHolder.itemView.findViewById(R.id.item);
        float width = viewHolder.itemView.findViewById(R.id.delete).getWidth();
        if (isCurrentlyActive) {
            float start = touchListener.openedItem == item ? -width : 0f;
            item.setTranslationX(Math.max(-width, Math.min(0f, start + dX)));
        } else if (item.getTranslationX() <= -width / 2 && item.getTranslationX() != -width) {
            touchListener.open(item, -width);
        } else if (item.getTranslationX() > -width / 2 && item.getTranslationX() != 0f) {
            item.setTranslationX(0f);
            if (touchListener.openedItem == item) {
                touchListener.openedItem = null;
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The item view itself never moves; only its R.id.item part does.
        viewHolder.itemView.setTranslationX(0f);
    }
}

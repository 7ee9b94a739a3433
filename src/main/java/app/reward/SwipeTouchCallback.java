/*
 * Drives swipe-to-reveal rows for memorial list items: instead of letting ItemTouchHelper move or
 * dismiss a row, it translates the row's child with id item, holding it open at a fixed offset and
 * closing it again. Each holder's state is the one swipe direction allowed next, 4 (left) while
 * closed and 8 (right) while open, and a newly opened holder is recorded as openHolder on the
 * shared listener.
 */
package app.reward;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import app.dorneren.async.MemorialAdapter;
import app.dorneren.async.SwipeTouchListener;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final SwipeTouchListener adapter;
    /**
     * Negative pixel offset at which the item child rests while open.
     */
    public final float revealWidth;

    public SwipeTouchCallback(SwipeTouchListener swipeGestureListener) {
        // No drag directions, and ItemTouchHelper.LEFT (4) as the swipe direction;
        // getMovementFlags narrows it per holder.
        super(0, 4);
        this.adapter = swipeGestureListener;
        this.revealWidth = -((int) DimensionUtils.toPixels(1, 68, 0.5f));
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only memorial holders react, and only in the direction their state names; any other
        // holder gets 0 and ignores gestures.
        if (viewHolder instanceof MemorialAdapter.MemorialViewHolder) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, ((MemorialAdapter.MemorialViewHolder) viewHolder).state);
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(viewHolder2, "target");
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (!(viewHolder instanceof MemorialAdapter.MemorialViewHolder)) {
            return;
        }
        // While the finger is down, an open row (state 8) is offset by revealWidth so a rightward
        // drag starts from the open position: with revealWidth -200 and dX 30 the item sits at
        // -170.
        if (z) {
            if (((MemorialAdapter.MemorialViewHolder) viewHolder).state == 8) {
                f += this.revealWidth;
            }
            viewHolder.itemView.findViewById(R.id.item).setTranslationX(f);
            return;
        }
        MemorialAdapter.MemorialViewHolder holder = (MemorialAdapter.MemorialViewHolder) viewHolder;
        // After release the recovery animation calls here with dX easing back to 0. A closed row
        // released at or beyond revealWidth is marked opened, held there, and switches to state 8
        // once dX is exactly 0; otherwise it follows dX back.
        if (holder.state == 4) {
            if (f <= this.revealWidth) {
                holder.opened = true;
                this.adapter.openHolder = holder;
            }
            if (holder.opened) {
                viewHolder.itemView.findViewById(R.id.item).setTranslationX(Math.min(f, this.revealWidth));
            } else {
                viewHolder.itemView.findViewById(R.id.item).setTranslationX(f);
            }
            if (f == 0.0f && holder.opened) {
                holder.state = 8;
                return;
            }
            return;
        }
        // An open row closes on release: max(revealWidth + dX, 0) gives 0 for dX 50 and
        // revealWidth -200; state returns to 4 when dX reaches 0.
        holder.opened = false;
        viewHolder.itemView.findViewById(R.id.item).setTranslationX(Math.max(this.revealWidth + f, 0.0f));
        if (f == 0.0f) {
            holder.state = 4;
        }
    }

    /**
     * Requiring the full row width, together with a fling velocity capped at 0 below, means
     * ItemTouchHelper never completes a swipe, so onSwiped does nothing and rows are never
     * removed.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return 1.0f;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public float getSwipeVelocityThreshold(float f) {
        return 0.0f;
    }

    /**
     * Leaves the item child's translation as onChildDraw last set it, so an opened row stays open
     * after the gesture.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}

package app.reward;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final SwipeGestureListener adapter;
    public final float revealWidth;

    public SwipeTouchCallback(SwipeGestureListener swipeGestureListener) {
        // No drag directions; swipe starts as LEFT (4). Each record holder's swipeFlags then
        // switches between LEFT and RIGHT (8).
        super(0, 4);
        this.adapter = swipeGestureListener;
        // Negative so it compares directly with leftward dX values.
        this.revealWidth = -((int) DimensionUtils.applyDimension(1, 68, 0.5f));
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only record holders can swipe, and only in the direction their swipeFlags names.
        if (viewHolder instanceof MemorialRecordAdapter.RecordViewHolder) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, ((MemorialRecordAdapter.RecordViewHolder) viewHolder).swipeFlags);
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

    /**
     * Does nothing, so a swipe only moves the item through onChildDraw.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (!(viewHolder instanceof MemorialRecordAdapter.RecordViewHolder)) {
            return;
        }
        // While the finger is down, a revealed item (RIGHT) is drawn offset by the reveal width,
        // so dragging starts from where it rests.
        if (z) {
            if (((MemorialRecordAdapter.RecordViewHolder) viewHolder).swipeFlags == 8) {
                f += this.revealWidth;
            }
            viewHolder.itemView.findViewById(R.id.item).setTranslationX(f);
            return;
        }
        MemorialRecordAdapter.RecordViewHolder holder = (MemorialRecordAdapter.RecordViewHolder) viewHolder;
        if (holder.swipeFlags == 4) {
            // Passing the reveal width marks the item revealed and makes it the adapter's open
            // holder. Once it settles at 0, the next swipe goes RIGHT to close it.
            if (f <= this.revealWidth) {
                holder.revealed = true;
                this.adapter.openHolder = holder;
            }
            if (holder.revealed) {
                viewHolder.itemView.findViewById(R.id.item).setTranslationX(Math.min(f, this.revealWidth));
            } else {
                viewHolder.itemView.findViewById(R.id.item).setTranslationX(f);
            }
            if (f == 0.0f && holder.revealed) {
                holder.swipeFlags = 8;
                return;
            }
            return;
        }
        // Closing: translation never goes below 0 here, and when dX returns to 0 the holder
        // switches back to LEFT.
        holder.revealed = false;
        viewHolder.itemView.findViewById(R.id.item).setTranslationX(Math.max(this.revealWidth + f, 0.0f));
        if (f == 0.0f) {
            holder.swipeFlags = 4;
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return 1.0f;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public float getSwipeVelocityThreshold(float f) {
        return 0.0f;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}

/* Stand-in for GalleryLayoutManager (not served by any registry): lays the items of a
   RecyclerView out in one horizontal row, the selected item in the centre. Scrolling settles on
   the item nearest the centre, which becomes the selected one; the listener hears of each new
   selection, and the transformer is given every visible item with its distance from the centre
   in item widths (0 in the centre, -1 one item to the left). Items are taken to be equally
   wide. A smooth scroll to a position brings that item to the centre and so selects it. */
package com.github.hellocsl.layoutmanager.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryLayoutManager extends RecyclerView.LayoutManager {

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /** Width of one item, margins included; 0 until the first layout. */
    private int itemWidth;
    /** Pixels scrolled; 0 puts item 0 in the centre. */
    private int scrollOffset;
    private int selectedPosition = RecyclerView.NO_POSITION;

    /** Only horizontal rows are laid out; the orientation is taken as RecyclerView.HORIZONTAL. */
    public GalleryLayoutManager(int orientation) {
    }

    /** Becomes the RecyclerView's layout manager and starts settling its scrolls on items. */
    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View probe = recycler.getViewForPosition(0);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) probe.getLayoutParams();
        itemWidth = getDecoratedMeasuredWidth(probe) + params.leftMargin + params.rightMargin;
        detachAndScrapView(probe, recycler);
        // Items that measure no width (nothing loaded in them yet) leave nothing to place.
        if (itemWidth == 0) {
            return;
        }
        scrollOffset = clampOffset(scrollOffset);
        fill(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (recyclerView == null || itemWidth == 0 || getItemCount() == 0
                || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        final int nearest = nearestPosition();
        if (nearest != selectedPosition) {
            recyclerView.post(() -> select(nearest));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0) {
            return 0;
        }
        int target = clampOffset(scrollOffset + dx);
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenHorizontal(-consumed);
        fill(recycler);
        return consumed;
    }

    /** Scrolls the item at [position] into the centre, where it is selected once the scroll ends. */
    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        if (itemWidth != 0 && position >= 0 && position < getItemCount()) {
            view.smoothScrollBy(position * itemWidth - scrollOffset, 0);
        }
    }

    /** Recycles the items scrolled out of view, adds those scrolled in, and transforms them all. */
    private void fill(RecyclerView.Recycler recycler) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!isVisible(getPosition(child))) {
                removeAndRecycleView(child, recycler);
            }
        }
        int center = getWidth() / 2;
        int first = Math.max(0, (scrollOffset - center) / itemWidth - 1);
        int last = Math.min(getItemCount() - 1, (scrollOffset + center) / itemWidth + 1);
        for (int position = first; position <= last; position++) {
            if (!isVisible(position) || findViewByPosition(position) != null) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            int left = leftOf(position);
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + height);
        }
        if (itemTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                itemTransformer.transformItem(this, child, (childCenter - center) / itemWidth);
            }
        }
    }

    private int leftOf(int position) {
        return getWidth() / 2 - itemWidth / 2 + position * itemWidth - scrollOffset;
    }

    private boolean isVisible(int position) {
        int left = leftOf(position);
        return left < getWidth() && left + itemWidth > 0;
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(offset, (getItemCount() - 1) * itemWidth));
    }

    private int nearestPosition() {
        int nearest = Math.round(scrollOffset / (float) itemWidth);
        return Math.max(0, Math.min(nearest, getItemCount() - 1));
    }

    /** Scrolls the nearest item into the centre, or selects it once it is there. */
    private void settle() {
        if (recyclerView == null || itemWidth == 0 || getItemCount() == 0) {
            return;
        }
        int nearest = nearestPosition();
        int dx = nearest * itemWidth - scrollOffset;
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            select(nearest);
        }
    }

    private void select(int position) {
        if (position == selectedPosition || position >= getItemCount()) {
            return;
        }
        selectedPosition = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(recyclerView, findViewByPosition(position), position);
        }
    }
}

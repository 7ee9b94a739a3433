/*
 * Lays children out left to right in rows, moving a child to a new row when its end would pass the
 * end padding, unless single-line mode is set. onMeasure replays the same wrap rule to size the
 * view, and onLayout then places each child, tags it with its zero-based row index (-1 for GONE
 * children) and stores the row count. Item and row spacing come from styled attributes or the
 * setters; the setters only store the value, which is used on the next measure and layout pass.
 */
package app.reward;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.renretro.beautify.collection.pets.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) public class FlowLayout extends ViewGroup {
    /**
     * Rows used by the last onLayout: 0 with no children, otherwise at least 1, even when every
     * child is GONE.
     */
    public int rowCount;
    /**
     * When true, children never wrap and keep running past the end edge on one row.
     */
    public boolean singleLine = false;
    /**
     * Vertical gap in pixels added above each wrapped row.
     */
    public int lineSpacing;
    /**
     * Horizontal gap in pixels added after each child before the next one on the same row.
     */
    public int itemSpacing;

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both dimensions default to 0 when the attribute is absent, and the TypedArray is
        // recycled once both are read.
        final TypedArray ta = context
                .getTheme()
                .obtainStyledAttributes(attrs, ThemeStyleables.flowLayoutAttrs, 0, 0);
        // index 1: line spacing, index 0: item spacing
        lineSpacing = ta.getDimensionPixelSize(1, 0);
        itemSpacing = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setItemSpacing(int dp) {
        itemSpacing = dp;
    }

    public void setLineSpacing(int dp) {
        lineSpacing = dp;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /**
     * Uses the children's measured sizes, so it depends on onMeasure having run. In RTL each row
     * is built as in LTR and then mirrored against the content edge.
     */
    @Override public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            // No children
            rowCount = 0;
            return;
        } else {
            rowCount = 1;
        }

        final boolean isRtl = (ViewCompat.getLayoutDirection(this)
                == ViewCompat.LAYOUT_DIRECTION_RTL);

        // In RTL the start padding is the right padding, so rows grow from the right side.
        final int left = (isRtl) ? getPaddingRight() : getPaddingLeft();
        final int right = (isRtl) ? getPaddingLeft() : getPaddingRight();

        int childBottom = getPaddingTop();
        int lineTop = childBottom;
        // x past which a child wraps: the width minus the end padding, e.g. width 300 with end
        // padding 16 gives 284.
        int paddingContent = r - l - right;
        int currentStart = left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                child.setTag(R.id.row_index_key, -1);
                continue;
            }

            int cm1 = 0;
            int cm2 = 0;

            LayoutParams childLayoutParam = child.getLayoutParams();
            if (childLayoutParam instanceof MarginLayoutParams) {
                final MarginLayoutParams mlp = (MarginLayoutParams) childLayoutParam;
                cm1 = MarginLayoutParamsCompat.getMarginStart(mlp);
                cm2 = MarginLayoutParamsCompat.getMarginEnd(mlp);
            }
            // Only the start margin and measured width decide the wrap, e.g. start 200, margin 8,
            // width 80 ends at 288, which wraps when the edge is 284.
            final int startPadding = currentStart + cm1;
            final int endPadding = startPadding + child.getMeasuredWidth();
            if ((!singleLine) && (endPadding > paddingContent)) {
                // Wrap to a new row below the last laid out child
                lineTop = childBottom + lineSpacing;
                currentStart = left;
                rowCount++;
            }
            // Zero-based row tag, e.g. the first child of the second row gets 1.
            child.setTag(R.id.row_index_key, rowCount - 1);
            final int childStart = currentStart + cm1;
            final int childEnd = childStart + child.getMeasuredWidth();
            final int childTop = lineTop;
            childBottom = childTop + child.getMeasuredHeight();
            if (isRtl) {
                // Mirrors the LTR span [childStart, childEnd] to [paddingContent - childEnd,
                // paddingContent - childStart], because currentStart + cm1 equals childStart.
                child.layout(paddingContent - childEnd, childTop, paddingContent - currentStart - cm1, childBottom);
            } else {
                child.layout(childStart, childTop, childEnd, childBottom);
            }
            int w = child.getMeasuredWidth();
            // Moves past the child, both margins and the gap, e.g. width 80, margins 8 and 8,
            // spacing 4 advance the start by 100.
            currentStart += w + (cm1 + cm2) + itemSpacing;
        }
    }

    /**
     * Measures each visible child and replays the wrap rule to find the content extent. The result
     * is then fitted to the spec: EXACTLY takes the given size, AT_MOST caps it, and UNSPECIFIED
     * keeps the content size.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width;
        int height;

        // With UNSPECIFIED width there is no edge, so Integer.MAX_VALUE keeps every child on one
        // row.
        int measuredWidth = widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY ? widthSize : Integer.MAX_VALUE;
        int paddingContent = measuredWidth - getPaddingRight();
        int contentWidth = getPaddingLeft();
        int contentHeight = getPaddingTop();
        // Bottom of the most recently measured child; it becomes the content bottom used for the
        // height.
        int lineHeight = contentHeight;
        int lineWidth = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int l1 = 0;
                int l2 = 0;

                LayoutParams childLayoutParam = child.getLayoutParams();
                if (childLayoutParam instanceof MarginLayoutParams) {
                    final MarginLayoutParams mlp =
                            (MarginLayoutParams) childLayoutParam;
                    l1 = mlp.leftMargin;
                    l2 = mlp.rightMargin;
                }
                final int startPadding = contentWidth + l1;
                final int endPadding = startPadding + child.getMeasuredWidth();
                if ((endPadding > paddingContent) && (!isSingleLine())) {
                    // Wrap to a new row below the last measured child
                    contentWidth = getPaddingLeft();
                    contentHeight = lineHeight + lineSpacing;
                }

                final int childStart = contentWidth + l1;
                final int childEnd = childStart + child.getMeasuredWidth();
                final int childTop = contentHeight;
                final int childBottom = childTop + child.getMeasuredHeight();
                lineHeight = childBottom;
                // Keeps the furthest child end seen on any row, which becomes the content width.
                if (childEnd > lineWidth) {
                    lineWidth = childEnd;
                }

                contentWidth += (l1 + l2) + child.getMeasuredWidth() + itemSpacing;
                // Adds the end margin of the last child only when that child is visible; a GONE
                // last child skips this block.
                if (i == getChildCount() - 1){
                    lineWidth += l2;
                }
            }
        }
        // Start padding is already inside lineWidth because contentWidth begins at the left
        // padding, so only the end padding is added here.
        width = lineWidth + getPaddingRight();
        height = lineHeight + getPaddingBottom();

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(width, widthSize);
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(height, heightSize);
                break;
        }

        setMeasuredDimension(width, height);
    }
}

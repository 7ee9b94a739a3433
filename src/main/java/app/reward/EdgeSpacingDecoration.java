/*
 * Adds horizontal offsets between RecyclerView items by writing into outRect in getItemOffsets,
 * which the layout manager reads. includeEdge chooses between two layouts: spacing after every
 * item with an optional separate left inset on the first item, or spacing before every item except
 * the first.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final boolean includeEdge;
    public final int edgeSpacing;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Example with spacing 8 and edgeSpacing 16: item 0 gets left 16 and right 8, and every
        // later item gets only right 8; with edgeSpacing 0, item 0 also gets only right 8.
        if (this.includeEdge) {
            // 对第一个item设置单独左间距
            if (edgeSpacing > 0 && parent.getChildAdapterPosition(view) == 0) {
                outRect.left = edgeSpacing;
            }
            outRect.right = this.spacing;

        } else if (parent.getChildAdapterPosition(view) > 0) {
            // Here edgeSpacing is ignored, and item 0 and views without an adapter position
            // (NO_POSITION is -1) get no offset; with spacing 8, items 1, 2 and onward each get
            // left 8.
            outRect.left = this.spacing;
        }

    }


    public EdgeSpacingDecoration(int spacing, boolean includeEdge, int edgeSpacing) {
        super();
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.edgeSpacing = edgeSpacing;
    }

    // bits 2 and 4 of the mask select the defaults for includeEdge and edgeSpacing
    public EdgeSpacingDecoration(int spacing, boolean includeEdge, int edgeSpacing, int defaultsMask) {
        // Example: mask 6 ignores both arguments and gives includeEdge false and edgeSpacing 0;
        // mask 2 keeps the edgeSpacing passed in. Other mask bits have no effect.
        boolean includeEdgeValue = (defaultsMask & 2) != 0 ? false : includeEdge;
        int edgeSpacingValue = (defaultsMask & 4) != 0 ? 0 : edgeSpacing;
        this.spacing = spacing;
        this.includeEdge = includeEdgeValue;
        this.edgeSpacing = edgeSpacingValue;
    }

}

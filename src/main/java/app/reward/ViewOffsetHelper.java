/*
 * Moves a view to its recorded layout position plus stored offsets. layoutTop and layoutLeft must
 * hold the laid-out position first. applyOffsets then shifts by the difference only, so repeated
 * calls do not stack up.
 */
package app.reward;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 按记录的布局位置和偏移量移动 View
 */
public class ViewOffsetHelper {

    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        //1.顶部
        ViewCompat.offsetTopAndBottom(this.view, this.offsetTop - (this.view.getTop() - this.layoutTop));
        //2.左边
        ViewCompat.offsetLeftAndRight(this.view, this.offsetLeft - (this.view.getLeft() - this.layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns true only when the offset changed and was applied.
        if (this.offsetTop != offset) {
            this.offsetTop = offset;
            this.applyOffsets();
            return true;
        }
        return false;
    }
}

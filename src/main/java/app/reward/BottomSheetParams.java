/*
 * Holds a BottomSheetBehavior and an expanded flag together as a BottomSheetHelper.Callback; it
 * only stores both values and adds no behavior.
 */
package app.reward;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetParams implements BottomSheetHelper.Callback {
    public final boolean expanded;
    public final BottomSheetBehavior behavior;

    public BottomSheetParams(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}

/*
 * Reports a CheckableImageButton's state to accessibility services. Both callbacks first let the
 * wrapped original delegate fill in the event or node, then overwrite the checked flag, and for
 * nodes the checkable flag too, with the button's current values.
 */
package app.dorneren.async;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public class CheckableAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final CheckableImageButton checkableButton;

    public CheckableAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        this.checkableButton = checkableImageButton;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        originalDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(this.checkableButton.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        // The node's checkable flag follows the button's checkable field, so a non-checkable
        // button is not exposed as a toggle.
        boolean checkable = this.checkableButton.checkable;
        nodeInfo.info.setCheckable(checkable);
        boolean checked = this.checkableButton.isChecked();
        nodeInfo.info.setChecked(checked);
    }
}

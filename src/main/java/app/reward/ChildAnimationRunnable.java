/*
 * Shows or hides one child button of a floating action menu, and its label when it has one. The
 * direction is chosen when run() executes, not when the runnable is built: an expanded menu makes
 * the child hide, a collapsed one makes it show.
 */
package app.reward;

import com.renretro.dorneren.pet.floatingaction.FloatingActionButton;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;
import kotlin.jvm.internal.Intrinsics;

public final class ChildAnimationRunnable implements Runnable {
    public final FloatingActionButton child;
    public final FloatingActionMenu menu;
    /**
     * Passed unchanged as the second argument to every hide and show call below.
     */
    public final boolean open;

    public ChildAnimationRunnable(FloatingActionMenu floatingActionMenu, FloatingActionButton floatingActionButton, boolean z) {
        this.menu = floatingActionMenu;
        this.child = floatingActionButton;
        this.open = z;
    }

    @Override
    public final void run() {
        FloatingActionMenu floatingActionMenu = this.menu;
        FloatingActionButton floatingActionButton = this.child;
        boolean z = this.open;
        Intrinsics.checkNotNullParameter(floatingActionMenu, "this$0");
        Intrinsics.checkNotNullParameter(floatingActionButton, "$child");
        // Read at run time, so a runnable posted with a delay follows the menu's state at that
        // moment.
        if (floatingActionMenu.expanded) {
            floatingActionButton.hide(floatingActionButton, z);
            PetSkillTextView label = floatingActionButton.getLabel();
            if (label != null) {
                label.hide(label, z);
                return;
            }
            return;
        }
        floatingActionButton.show(floatingActionButton, z);
        PetSkillTextView label2 = floatingActionButton.getLabel();
        if (label2 != null) {
            label2.show(label2, z);
        }
    }
}

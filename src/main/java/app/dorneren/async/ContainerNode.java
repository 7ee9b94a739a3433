/*
 * Constraint widget that holds up to four child widgets in a fixed array, with a count.
 * collectChildren first passes every child to the visitor, then hands each child, with the flags
 * and output list, to ChildCollector. onResult ignores its input.
 */
package app.dorneren.async;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.util.ArrayList;

public class ContainerNode extends ConstraintWidget implements ResultCallback2 {

    /**
     * Only the first childCount slots are read, and the array is not grown here.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public void collectChildren(ArrayList<ChildVisitor> outChildren, int selfFlags, ChildVisitor parentFlags) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            parentFlags.visit(this.children[i2]);
        }
        for (int i10 = 0; i10 < this.childCount; i10++) {
            ChildCollector.collect(this.children[i10], selfFlags, outChildren, parentFlags);
        }
    }

    @Override
    public void onResult(ResultData resultData) {
    }
}

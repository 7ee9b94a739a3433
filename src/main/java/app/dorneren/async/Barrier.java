/*
 * Lays out a single-anchor widget whose one anchor fills every slot of mAnchors and mListAnchors:
 * orientation 1 selects mLeft and any other value mTop. A layout pass calls applyConstraints to
 * add solver constraints for that anchor, then updateDimension to read the solved position back.
 * setAnchorMargin fixes a final value and sets resolved. The next applyConstraints pins the anchor
 * to that value and clears resolved, so the fixed value is used for one pass only. getAnchor
 * exposes the anchor only for anchor types that match the current orientation.
 */
package app.dorneren.async;

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class Barrier extends ConstraintWidget {
    /**
     * dimensionRatio, marginStart and marginEnd use -1 as "unset". applyConstraints checks
     * marginStart, then marginEnd, then dimensionRatio, and the first one set wins.
     */
    public float dimensionRatio = -1;
    public int marginStart = -1;
    public int marginEnd = -1;
    /**
     * Starts as mTop to match the default orientation 0; setOrientation swaps it.
     */
    public ConstraintAnchor anchor = mTop;
    public int orientation = 0;
    /**
     * Set by setAnchorMargin and cleared by the next applyConstraints; isResolved and isFinalized
     * both report it.
     */
    public boolean resolved = false;

    @Override
    public boolean isResolved() {
        return resolved;
    }

    @Override
    public boolean isFinalized() {
        return resolved;
    }

    public Barrier() {
        mAnchors.clear();
        mAnchors.add(anchor);
        // Every index of mListAnchors points at the same anchor, so a lookup by any side returns
        // the barrier's single anchor.
        final int anchorsSize = mListAnchors.length;
        for (int i = 0; i < anchorsSize; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public void updateDimension(LinearSystem system, boolean optimizing) {
        if ((mParent == null)) {
            return;
        }
        // Named left, but for orientation 0 this is the anchor's vertical position.
        int left = system.getObjectVariableValue(anchor);
        // Orientation 1 puts the solved value in mX and spans the parent's height with zero width.
        // Otherwise the value goes in mY, spanning the parent's width with zero height.
        if (orientation == 1) {
            mX = left;
            mY = 0;
            setHeight(mParent.getHeight());
            setWidth(0);
        } else {
            mX = 0;
            mY = left;
            setWidth(mParent.getWidth());
            setHeight(0);
        }
    }

    /**
     * The parameter shadows the field, so this.anchor is the widget's anchor and anchor is the
     * value stored in it.
     */
    public void setAnchorMargin(int anchor) {
        this.anchor.finalValue = anchor;
        this.anchor.hasFinalValue = true;
        resolved = true;
    }

    public void setOrientation(int orientation) {
        // Returning early keeps the anchor lists untouched when nothing changes; otherwise they
        // are rebuilt around the new anchor.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();
        if (this.orientation == 1) {
            this.anchor = mLeft;
        } else {
            this.anchor = mTop;
        }
        mAnchors.add(anchor);
        final int anchorsSize = mListAnchors.length;
        for (int i = 0; i < anchorsSize; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public void applyConstraints(LinearSystem system, boolean constrainUnknownState) {
        // With no parent, no constraints are added at all.
        ConstraintWidget parent = ((ConstraintWidgetContainer) mParent);
        if (parent == null) {
            return;
        }
        // These defaults cover orientation 1: parent left and right, with the behavior check on
        // index 0.
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget p = mParent;
        boolean ltr = ((p != null) && (p.mListDimensionBehaviors[0] == 2));
        // Orientation 0 switches to the parent's top and bottom and checks index 1 instead.
        if (orientation == 0) {
            left = parent.getAnchor(ConstraintAnchor.Type.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            p = mParent;
            ltr = ((p != null) && (p.mListDimensionBehaviors[1] == 2));
        }
        // With a fixed value, the anchor becomes an equality and only the ltr links are added.
        // Clearing resolved makes the next pass solve normally.
        if (resolved && anchor.hasFinalValue) {
            SolverVariable barrier = system.createObjectVariable(anchor);
            system.addEquality(barrier, anchor.getFinalValue());
            if (marginStart != -1) {
                if (ltr) {
                    system.connect(system.createObjectVariable(right), barrier, 0, 5);
                }
            } else if (marginEnd != -1) {
                if (ltr) {
                    SolverVariable end = system.createObjectVariable(right);
                    system.connect(barrier, system.createObjectVariable(left), 0, 5);
                    system.connect(end, barrier, 0, 5);
                }
            }
            resolved = false;
            return;
        }
        // marginStart keeps the barrier at least marginStart past the parent's start: with start 0
        // and marginStart 16, the barrier is 16 or more.
        if (marginStart != -1) {
            SolverVariable barrier = system.createObjectVariable(anchor);
            system.addGreaterThan(barrier, system.createObjectVariable(left),
                    marginStart,
                    8
            );
            if (ltr) {
                system.connect(system.createObjectVariable(right), barrier, 0, 5);
            }
        } else if (marginEnd != -1) {
            // The barrier is at least end minus marginEnd: an end of 300 and marginEnd of 20 give
            // 280 or more.
            SolverVariable barrier = system.createObjectVariable(anchor);
            SolverVariable end = system.createObjectVariable(right);
            system.addGreaterThan(barrier, end, -marginEnd,
                    8
            );
            if (ltr) {
                system.connect(barrier, system.createObjectVariable(left), 0, 5);
                system.connect(end, barrier, 0, 5);
            }
        } else if (dimensionRatio != -1) {
            // With no constant set, the row asks the barrier to equal ratio times end: a ratio of
            // 0.5 and an end of 300 give 150.
            SolverVariable barrier = system.createObjectVariable(anchor);
            SolverVariable end = system.createObjectVariable(right);
            float ratio = dimensionRatio;
            ArrayRow row = system.createRow();
            row.variables.put(barrier, -1f);
            row.variables.put(end, ratio);
            system.addConstraint(row);
        }
    }

    @Override
    public boolean usesAnchors() {
        return true;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Ordinals 1 and 3 return the anchor only for orientation 1, and 2 and 4 only for
        // orientation 0. Every other type gets null.
        switch (anchorType.ordinal()) {
            case 1:
            case 3:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case 2:
            case 4:
                if (orientation == 0) {
                    return anchor;
                }
                break;
            default:
                break;
        }
        return null;
    }
}

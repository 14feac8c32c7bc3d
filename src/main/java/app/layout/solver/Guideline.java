/*
 * Models a guide line that owns a single anchor, left for orientation 1 and top otherwise.
 * addToSolver turns its begin offset, end offset or percent into solver constraints against the
 * matching edge anchors of its parent container. setPosition stores an explicit margin on that
 * anchor and raises dirty. While dirty is set and the anchor is resolved, addToSolver fixes the
 * guide to that margin instead and clears the flag. applyRuntimeLayout later copies the anchor
 * margin into x or y and gives the guide zero thickness across the whole parent.
 */
package app.layout.solver;

import app.layout.solver.system.ActionRow;
import app.layout.solver.system.LinearSystem;
import app.layout.solver.system.SolverVariable;

public final class Guideline extends ConstraintWidget {
    public int orientation = 0;
    /**
     * The value -1 marks guidePercent, guideBegin and guideEnd as unset. addToSolver checks begin
     * first, then end, then percent, and uses the first one that is set.
     */
    public float guidePercent = -1.0f;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public ConstraintAnchor anchor = this.top;
    public boolean dirty;

    /**
     * Every slot of anchorArray and the only entry in anchors point at the one guide anchor, so
     * any lookup by side resolves to it.
     */
    public Guideline() {
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.anchorArray.length;
        for (int i = 0; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }

    @Override
    public final void applyRuntimeLayout(LinearSystem linearSystem, boolean optimize) {
        if (this.parent == null) {
            return;
        }

        ConstraintAnchor constraintAnchor = this.anchor;
        int anchorMargin = LinearSystem.getAnchorMargin(constraintAnchor);
        // Orientation 1 is a vertical line: a margin of 120 gives x 120, width 0 and the parent's
        // full height.
        if (this.orientation == 1) {
            this.x = anchorMargin;
            this.y = 0;
            setHeight(this.parent.getHeight());
            setWidth(0);
        } else {
            this.x = 0;
            this.y = anchorMargin;
            setWidth(this.parent.getWidth());
            setHeight(0);
        }
    }

    public final void setPosition(int position) {
        this.anchor.setMargin(position);
        this.dirty = true;
    }

    public final void setOrientation(int orientation) {
        // Setting the same orientation returns early and leaves the current anchor and both anchor
        // collections untouched.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        this.anchors.clear();
        if (this.orientation == 1) {
            this.anchor = this.left;
        } else {
            this.anchor = this.top;
        }
        this.anchors.add(this.anchor);
        ConstraintAnchor[] anchorArray = this.anchorArray;
        int length = anchorArray.length;
        for (int i = 0; i < length; i++) {
            anchorArray[i] = this.anchor;
        }
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean optimize) {
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) this.parent;
        if (container == null) {
            return;
        }
        ConstraintAnchor beginAnchor = container.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor endAnchor = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget parentWidget = this.parent;
        // By default this uses the horizontal axis: the parent's left and right anchors and its
        // first dimension behaviour. Orientation 0 swaps in top, bottom and the second behaviour.
        boolean parentWraps = parentWidget != null && parentWidget.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT;
        if (this.orientation == 0) {
            ConstraintAnchor topAnchor = container.getAnchor(ConstraintAnchor.Type.TOP);
            ConstraintAnchor bottomAnchor = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget verticalParent = this.parent;
            boolean verticalParentWraps = verticalParent != null && verticalParent.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT;
            beginAnchor = topAnchor;
            endAnchor = bottomAnchor;
            parentWraps = verticalParentWraps;
        }
        // A resolved anchor position is applied directly instead of through the guide constraints
        if (this.dirty && this.anchor.resolved) {
            SolverVariable guideVariable = linearSystem.createObjectVariable(this.anchor);
            // Pins the guide variable to the margin stored by setPosition, bypassing the offsets
            // and the percent. When the parent wraps, the begin and end cases still add the same
            // relations as the normal branches below.
            linearSystem.addEquality(guideVariable, this.anchor.getMargin());
            if (this.guideBegin != -1) {
                if (parentWraps) {
                    linearSystem.addRelation(linearSystem.createObjectVariable(endAnchor), guideVariable, 0, 5);
                }
            } else if (this.guideEnd != -1) {
                if (parentWraps) {
                    SolverVariable endVariable = linearSystem.createObjectVariable(endAnchor);
                    linearSystem.addRelation(guideVariable, linearSystem.createObjectVariable(beginAnchor), 0, 5);
                    linearSystem.addRelation(endVariable, guideVariable, 0, 5);
                }
            }
            // This is the only place dirty is cleared, so later solver passes fall back to the
            // offset or percent branches.
            this.dirty = false;
            return;
        }
        if (this.guideBegin != -1) {
            SolverVariable guideVariable = linearSystem.createObjectVariable(this.anchor);
            // The guide equals the parent's begin anchor plus guideBegin, for example 48 units
            // from the left edge.
            linearSystem.addEqualityWithMargin(guideVariable, linearSystem.createObjectVariable(beginAnchor), this.guideBegin, 8);
            if (parentWraps) {
                linearSystem.addRelation(linearSystem.createObjectVariable(endAnchor), guideVariable, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SolverVariable guideVariable = linearSystem.createObjectVariable(this.anchor);
            SolverVariable endVariable = linearSystem.createObjectVariable(endAnchor);
            // The negated offset places the guide before the end anchor: a guideEnd of 32 with the
            // end at 600 puts the guide at 568.
            linearSystem.addEqualityWithMargin(guideVariable, endVariable, -this.guideEnd, 8);
            if (parentWraps) {
                linearSystem.addRelation(guideVariable, linearSystem.createObjectVariable(beginAnchor), 0, 5);
                linearSystem.addRelation(endVariable, guideVariable, 0, 5);
            }
        } else if (this.guidePercent != -1.0f) {
            SolverVariable guideVariable = linearSystem.createObjectVariable(this.anchor);
            SolverVariable endVariable = linearSystem.createObjectVariable(endAnchor);
            float percent = this.guidePercent;
            // Builds a row with coefficient -1 on the guide and guidePercent on the parent's end
            // variable. These terms cancel when the guide sits at that fraction of the end
            // position: percent 0.25 with the end at 800 balances at 200.
            ActionRow createRow = linearSystem.createRow();
            createRow.variables.put(guideVariable, -1.0f);
            createRow.variables.put(endVariable, percent);
            linearSystem.addConstraint(createRow);
        }
    }

    @Override
    public final boolean isGuideline() {
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Returns the anchor only for sides on the guide's own axis. BASELINE and the center types
        // give null. A cross-axis side, such as TOP on a vertical guide, falls through to the
        // AssertionError.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            default:
                break;
        }
        throw new AssertionError(type.name());
    }

    @Override
    public final boolean isDirty() {
        return this.dirty;
    }

    @Override
    public final boolean needsSolverUpdate() {
        return this.dirty;
    }
}

/*
 * Resolves a widget's MATCH_PARENT dimensions directly against its container. It fixes the anchor
 * variables in the LinearSystem and writes position and size itself, without leaving them to the
 * general solve. hasFlag is a bitmask test helper.
 */
package app.layout.solver;

import app.layout.solver.system.LinearSystem;

public final class WidgetMeasurer {
    public static final boolean[] measureFlags = new boolean[3];

    /**
     * Returns true only when every bit of flag is set in flags, so a flag of 0 always returns
     * true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        if ((flags & flag) == flag) {
            return true;
        }
        return false;
    }

    public static void measureMatchConstraints(ConstraintWidgetContainer constraintWidgetContainer, LinearSystem linearSystem, ConstraintWidget constraintWidget) {
        ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // Both resolutions start at -1 and become 2 only for a dimension handled below.
        constraintWidget.horizontalResolution = -1;
        constraintWidget.verticalResolution = -1;
        ConstraintWidget.DimensionBehaviour[] behaviours = constraintWidget.dimensionBehaviours;
        // Dimension 0 is horizontal and dimension 1 is vertical. Each is handled only when the
        // container does not wrap content on that axis and the widget matches parent on it.
        for (int dimension = 0; dimension < 2; dimension++) {
            ConstraintWidget.DimensionBehaviour matchParent = ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
            if (dimension != 0) {
                if (constraintWidgetContainer.dimensionBehaviours[1] != wrapContent && behaviours[1] == matchParent) {
                    ConstraintAnchor topAnchor = constraintWidget.top;
                    int topMargin = topAnchor.margin;
                    // The bottom sits its margin above the container's bottom edge: a height of
                    // 800 with a margin of 20 gives 780.
                    int bottomPosition = constraintWidgetContainer.getHeight() - constraintWidget.bottom.margin;
                    topAnchor.solverVariable = linearSystem.createObjectVariable(topAnchor);
                    ConstraintAnchor bottomAnchor = constraintWidget.bottom;
                    bottomAnchor.solverVariable = linearSystem.createObjectVariable(bottomAnchor);
                    linearSystem.addEquality(constraintWidget.top.solverVariable, topMargin);
                    linearSystem.addEquality(constraintWidget.bottom.solverVariable, bottomPosition);
                    // The baseline is pinned at baselineDistance below the top when the widget has
                    // a positive baseline distance or visibility 8.
                    if (constraintWidget.baselineDistance > 0 || constraintWidget.visibility == 8) {
                        ConstraintAnchor baselineAnchor = constraintWidget.baseline;
                        baselineAnchor.solverVariable = linearSystem.createObjectVariable(baselineAnchor);
                        linearSystem.addEquality(constraintWidget.baseline.solverVariable, constraintWidget.baselineDistance + topMargin);
                    }
                    constraintWidget.verticalResolution = 2;
                    constraintWidget.y = topMargin;
                    int height = bottomPosition - topMargin;
                    constraintWidget.height = height;
                    int minHeight = constraintWidget.minHeight;
                    // The stored height never drops below minHeight, but the solver equalities
                    // above keep the unclamped positions.
                    if (height < minHeight) {
                        constraintWidget.height = minHeight;
                    }
                }
            } else if (constraintWidgetContainer.dimensionBehaviours[0] != wrapContent && behaviours[0] == matchParent) {
                ConstraintAnchor leftAnchor = constraintWidget.left;
                int leftMargin = leftAnchor.margin;
                // Example: width 1080 with a left margin of 16 and a right margin of 24 gives
                // right 1056 and width 1040, which is raised to minWidth if smaller.
                int rightPosition = constraintWidgetContainer.getWidth() - constraintWidget.right.margin;
                leftAnchor.solverVariable = linearSystem.createObjectVariable(leftAnchor);
                ConstraintAnchor rightAnchor = constraintWidget.right;
                rightAnchor.solverVariable = linearSystem.createObjectVariable(rightAnchor);
                linearSystem.addEquality(constraintWidget.left.solverVariable, leftMargin);
                linearSystem.addEquality(constraintWidget.right.solverVariable, rightPosition);
                constraintWidget.horizontalResolution = 2;
                constraintWidget.x = leftMargin;
                int width = rightPosition - leftMargin;
                constraintWidget.width = width;
                int minWidth = constraintWidget.minWidth;
                if (width < minWidth) {
                    constraintWidget.width = minWidth;
                }
            }
        }
    }
}

/*
 * Keeps a fixed array of referenced widgets and copies them into measurement groups. validate is
 * an empty hook here, for subclasses to override.
 */
package app.layout.solver;

import java.util.ArrayList;

import app.layout.solver.measure.GroupUtils;
import app.layout.solver.measure.WidgetGroup;

public class HelperWidget extends ConstraintWidget implements SolverPart {
    /**
     * Starts with four slots; only the first widgetCount entries are read.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void validate() {
    }
    public final void addWidgetsToGroup(int orientation, WidgetGroup widgetGroup, ArrayList groups) {
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            ArrayList<ConstraintWidget> groupWidgets = widgetGroup.widgets;
            // The contains check keeps a widget from being added to the group twice, even if it is
            // referenced twice.
            if (!groupWidgets.contains(constraintWidget)) {
                groupWidgets.add(constraintWidget);
            }
        }
        for (int i = 0; i < this.widgetCount; i++) {
            GroupUtils.addToGroup(this.widgets[i], orientation, groups, widgetGroup);
        }
    }
}

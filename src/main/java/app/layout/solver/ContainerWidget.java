/*
 * Holds a node's child list and walks the widget tree depth first. addChildrenToSolver registers
 * this widget through the base class before each child. updateHierarchy descends only into nested
 * containers. reset empties the children before the base reset runs.
 */
package app.layout.solver;

import java.util.ArrayList;

import app.layout.solver.system.SolverCollector;

public class ContainerWidget extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public final void addChildrenToSolver(SolverCollector collector) {
        super.addChildrenToSolver(collector);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).addChildrenToSolver(collector);
        }
    }

    public void updateHierarchy() {
        if (this.children == null) {
            return;
        }
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            // Plain widgets are skipped, since only containers have children to walk.
            if (constraintWidget instanceof ContainerWidget) {
                ((ContainerWidget) constraintWidget).updateHierarchy();
            }
        }
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }
}

/*
 * Measures one widget through a measurer borrowed from the enclosing ConstraintWidgetContainer. It
 * then writes the measured size and baseline back into that widget. The single Measure object is
 * reused across calls, so its results are copied out before the method returns.
 */
package app.layout.solver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.solver.measure.BasicMeasure;

public class LayoutMeasurer extends HelperWidget {
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public int paddingBottom = 0;
    public boolean needsMeasure = false;
    public int widthMeasureSpec = 0;
    public int heightMeasureSpec = 0;
    /**
     * Shared scratch object, overwritten on each measureWidget call.
     */
    public final BasicMeasure.Measure measureSpec = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;

    public final void measureWidget(ConstraintWidget constraintWidget, DimensionBehaviour horizontalBehavior, int horizontalDimension, DimensionBehaviour verticalBehavior, int verticalDimension) {
        BasicMeasure.Measurer measurer;
        // When no measurer is set, this takes the parent's and caches it in this.measurer so later
        // calls skip the lookup. With no parent, the loop exits with measurer still null.
        while (true) {
            measurer = this.measurer;
            if (measurer == null) {
                ConstraintWidget parentWidget = this.parent;
                if (parentWidget == null) {
                    break;
                }
                this.measurer = ((ConstraintWidgetContainer) parentWidget).measurer;
            } else {
                break;
            }
        }
        BasicMeasure.Measure measure = this.measureSpec;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        ((ConstraintLayout.c_2) measurer).b(constraintWidget, measure);
        constraintWidget.setWidth(measure.measuredWidth);
        constraintWidget.setHeight(measure.measuredHeight);
        constraintWidget.hasBaseline = measure.hasBaseline;
        constraintWidget.setBaselineDistance(measure.measuredBaseline);
    }

    /**
     * Empty by default, for subclasses to override.
     */
    public void onMeasureLayout(int widthMode, int widthSize, int heightMode, int heightSize) {
    }

    @Override
    public final void validate() {
        // Marks every non-null referenced widget as needing an update.
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (constraintWidget != null) {
                constraintWidget.needsUpdate = true;
            }
        }
    }
}

// Stand-in for the Carbon widget library (not served): the platform view it stands for.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A progress bar with a bar width and padding in pixels. */
public class ProgressBar extends android.widget.ProgressBar {
    private float barWidth, barPadding;

    public ProgressBar(Context context) { this(context, null); }

    public ProgressBar(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.progressBarStyle); }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barWidth = 4 * getResources().getDisplayMetrics().density;
    }

    public float getBarWidth() { return barWidth; }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
        invalidate();
    }

    public float getBarPadding() { return barPadding; }

    public void setBarPadding(float barPadding) {
        this.barPadding = barPadding;
        invalidate();
    }
}

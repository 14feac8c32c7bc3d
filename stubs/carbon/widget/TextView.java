// Stand-in for the Carbon widget library (not served): the platform view it stands for.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView {
    public TextView(Context context) { super(context); }

    public TextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Reapplies the text colours for the current state, as an animation step changes it. */
    public void q() { setTextColor(getTextColors()); }

    /** Reapplies the hint colours for the current state. */
    public void o() { setHintTextColor(getHintTextColors()); }
}

// Stand-in for the Carbon widget library (not served): the platform view it stands for.
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

/** q is the animator that shows the view, s the one running now. */
public class LinearLayout extends android.widget.LinearLayout {
    public Animator q, s;

    public LinearLayout(Context context) { super(context); }

    public LinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}

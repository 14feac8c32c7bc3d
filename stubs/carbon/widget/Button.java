// Stand-in for the Carbon widget library (not served): the platform view it stands for.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {
    public Button(Context context) { super(context); }

    public Button(Context context, AttributeSet attrs) { super(context, attrs); }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}

// Stand-in for the Carbon widget library (not served): the platform view it stands for.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {
    public EditText(Context context) { super(context); }

    public EditText(Context context, AttributeSet attrs) { super(context, attrs); }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}

// Stand-in for the Carbon widget library (not served): the platform view it stands for.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AutoCompleteEditText extends android.widget.AutoCompleteTextView {
    public AutoCompleteEditText(Context context) { super(context); }

    public AutoCompleteEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    public AutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** An adapter that offers items of type I for completion. */
    public interface a_2<I> { }
}

// Stand-in for the Carbon widget library (not served): the platform view it stands for.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {
    public ImageView(Context context) { super(context); }

    public ImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Reapplies the tint for the current state, as an animation step changes it. */
    public void h() {
        if (getImageTintList() != null) setImageTintList(getImageTintList());
    }
}

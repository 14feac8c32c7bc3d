/*
 * LinearLayout subclass that adds no state or behaviour.
 */
package insights.feedback;

import android.content.Context;
import android.widget.LinearLayout;

public final class PlaceholderLayout extends LinearLayout {
    public PlaceholderLayout(Context context) {
        super(context);
    }
}

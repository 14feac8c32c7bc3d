/*
 * LinearLayout that holds a Question; the rating listeners read the question's key and scale from
 * it.
 */
package insights.feedback;

import android.content.Context;
import android.widget.LinearLayout;

import model.Question;

public final class NetworkErrorHandler extends LinearLayout {
    public Question question;

    public NetworkErrorHandler(Context context) {
        super(context);
    }
}

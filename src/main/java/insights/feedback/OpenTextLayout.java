/*
 * LinearLayout that holds the Question for a text answer; TextInputSubmitListener reads its key.
 */
package insights.feedback;

import android.content.Context;
import android.widget.LinearLayout;

import model.Question;

public final class OpenTextLayout extends LinearLayout {
    public Question question;

    public OpenTextLayout(Context context) {
        super(context);
    }
}

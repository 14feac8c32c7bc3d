/*
 * LinearLayout that holds a Question; DispatchClickListener mode 0 and RadioSkipListener read its
 * key.
 */
package insights.feedback;

import android.content.Context;
import android.widget.LinearLayout;

import model.Question;

public final class SingleChoiceLayout extends LinearLayout {
    public Question question;

    public SingleChoiceLayout(Context context) {
        super(context);
    }

}

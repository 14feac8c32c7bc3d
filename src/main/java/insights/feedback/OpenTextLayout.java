package insights.feedback;

import android.content.Context;
import android.widget.LinearLayout;

import model.Question;

/**
 * Holds the question for a text input view. The submit listener reads its key.
 */
public final class TextInputLayout2 extends LinearLayout {
    public Question question;

    public TextInputLayout2(Context context) {
        super(context);
    }
}

/*
 * LinearLayout that holds the Question shown as a rating scale; RatingItemClickListener reads its
 * bounds and colours.
 */
package insights.feedback;

import android.content.Context;
import android.widget.LinearLayout;

import model.Question;

public final class RatingLayout extends LinearLayout {
    public static final int DEFAULT_SELECTION = 0;

    public Question question;

    public RatingLayout(Context context) {
        super(context);
    }
}

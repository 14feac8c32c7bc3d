/*
 * LinearLayout that holds a Question and its option JSON objects; RadioSubmitListener and
 * RatingCallbackHolder keep a reference to it.
 */
package insights.feedback;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import model.Question;

public final class RadioChoiceLayout extends LinearLayout {

    public Question question;
    public ArrayList<JSONObject> optionItems;

    public RadioChoiceLayout(Context context) {
        super(context);
    }
}

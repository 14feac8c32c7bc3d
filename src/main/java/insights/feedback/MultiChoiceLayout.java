/*
 * LinearLayout that carries the Question it shows and that question's option JSON objects, so
 * listeners holding the layout can read them.
 */
package insights.feedback;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import model.Question;

public final class MultiChoiceLayout extends LinearLayout {
    public Question question;
    public ArrayList<JSONObject> optionItems;

    public MultiChoiceLayout(Context context) {
        super(context);
    }
}

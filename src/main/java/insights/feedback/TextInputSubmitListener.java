/*
 * Submit handler for a text question. It wraps the EditText's current text in a one-element list
 * and passes it to showQuestion with false. An empty field still gives a one-element list.
 */
package insights.feedback;

import android.view.View;
import android.widget.EditText;

import app.handlers.PlotlineStudyCallback;

import java.util.ArrayList;

public final class TextInputSubmitListener implements View.OnClickListener {
    public final PlotlineStudyCallback callback;
    public final OpenTextLayout inputLayout;
    public final EditText inputField;
    public final Integer questionId;

    public TextInputSubmitListener(OpenTextLayout inputLayout, EditText inputField, PlotlineStudyCallback callback, Integer questionId) {
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<String> options = new ArrayList<>();
        String value = inputField.getText().toString();
        options.add(value);
        // The question must be non-null, because its key is read before the callback runs.
        String questionKey = inputLayout.question.key;
        callback.showQuestion(questionId, false, options);
    }
}

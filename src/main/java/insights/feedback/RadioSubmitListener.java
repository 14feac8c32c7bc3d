/*
 * Click handler for a RadioChoiceLayout. It calls showQuestion with the stored question id, true
 * and an empty list, and sends no selected option. It reads the question's key first, so the
 * question must be set.
 */
package insights.feedback;

import android.view.View;

import app.handlers.PlotlineStudyCallback;

import java.util.ArrayList;

public final class RadioSubmitListener implements View.OnClickListener {
    public final RadioChoiceLayout layout;
    public final PlotlineStudyCallback callback;
    public final Integer questionId;

    public RadioSubmitListener(RadioChoiceLayout layout, PlotlineStudyCallback callback, Integer questionId) {
        this.layout = layout;
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void onClick(View v) {
        String questionKey = layout.question.key;
        ArrayList<String> options = new ArrayList<>();
        callback.showQuestion(questionId, true, options);
    }
}

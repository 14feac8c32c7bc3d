/*
 * Click handler for a SingleChoiceLayout. It reports the stored question id to showQuestion with
 * true and an empty answer list. It reads layout.question.key first, so a null question fails with
 * NullPointerException.
 */
package insights.feedback;

import android.view.View;

import app.handlers.PlotlineStudyCallback;

import java.util.ArrayList;

public final class RadioSkipListener implements View.OnClickListener {
    public final SingleChoiceLayout layout;
    public final PlotlineStudyCallback callback;
    public final Integer questionId;

    public RadioSkipListener(SingleChoiceLayout layout, PlotlineStudyCallback callback, Integer questionId) {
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

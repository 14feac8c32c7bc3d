/*
 * On click, calls showQuestion with the stored id, true and an empty option list, for a
 * RatingLayout. The layout's question must be non-null, because its key is read first.
 */
package insights.feedback;

import android.view.View;

import app.handlers.PlotlineStudyCallback;

import java.util.ArrayList;

public final class RadioConfirmListener implements View.OnClickListener {
    public final PlotlineStudyCallback callback;
    public final RatingLayout layout;
    public final Integer questionId;

    public RadioConfirmListener(RatingLayout layout, PlotlineStudyCallback callback, Integer questionId) {
        this.layout = layout;
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void onClick(View value) {
        String questionKey = layout.question.key;
        ArrayList<String> options = new ArrayList<>();
        callback.showQuestion(questionId, true, options);
    }
}

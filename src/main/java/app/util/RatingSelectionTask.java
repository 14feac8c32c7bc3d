package app.util;

import java.util.ArrayList;

import app.handlers.PlotlineStudyCallback;
import insights.feedback.RatingLayout;

/**
 * Submits a chosen rating cell once its selection has shown: the index, as a decimal string, is the
 * answer to the question.
 */
public final class RatingSelectionTask implements Runnable {
    public final int index;
    public final int kind;
    public final RatingLayout layout;
    public final PlotlineStudyCallback callback;
    public final Integer questionId;

    public RatingSelectionTask(int index, int kind, RatingLayout layout, PlotlineStudyCallback callback, Integer questionId) {
        this.index = index;
        this.kind = kind;
        this.layout = layout;
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void run() {
        ArrayList<String> options = new ArrayList<>();
        options.add(String.valueOf(index));
        callback.showQuestion(questionId, false, options);
    }
}

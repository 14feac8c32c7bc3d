/*
 * Runnable that reports a rating choice. When run, it wraps the stored index in a one-element
 * string list and passes it to showQuestion with false. RatingEdgeClickListener posts it 500 ms
 * after a tap.
 */
package insights.feedback;

import app.handlers.PlotlineStudyCallback;

import java.util.ArrayList;

public final class DelayedRatingSubmitTask implements Runnable {
    public final NetworkErrorHandler layout;
    public final int index;
    public final PlotlineStudyCallback callback;
    public final Integer questionId;

    public DelayedRatingSubmitTask(NetworkErrorHandler layout, int index, PlotlineStudyCallback callback, Integer questionId) {
        this.layout = layout;
        this.index = index;
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void run() {
        ArrayList<String> options = new ArrayList<>();
        // The index is sent as its decimal text, so index 3 gives the list ["3"].
        options.add(String.valueOf(index));
        String questionKey = layout.question.key;
        callback.showQuestion(questionId, false, options);
    }
}

/*
 * Runnable that, when run, calls showQuestion on the stored callback with the stored question id,
 * true and a null option list, so the call can be posted to a Handler.
 */
package insights.feedback;

import app.handlers.PlotlineStudyCallback;

public final class DelayedCallbackTask implements Runnable {
    public final PlotlineStudyCallback callback;
    public final Integer questionId;

    public DelayedCallbackTask(PlotlineStudyCallback callback, Integer questionId) {
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void run() {
        callback.showQuestion(questionId, true, null);
    }
}

/*
 * Holds a RadioChoiceLayout, a study callback and a question id as a
 * CheckableOptionItemView.ChoiceItemListener, and declares no methods of its own here.
 */
package insights.feedback;

import app.handlers.PlotlineStudyCallback;

import options.CheckableOptionItemView;

public final class RatingCallbackHolder implements CheckableOptionItemView.ChoiceItemListener {
    public final PlotlineStudyCallback callback;
    public final RadioChoiceLayout layout;
    public final Integer questionId;

    public RatingCallbackHolder(RadioChoiceLayout layout, PlotlineStudyCallback callback, Integer questionId) {
        this.layout = layout;
        this.callback = callback;
        this.questionId = questionId;
    }


}

/*
 * Submit handler for a multi-choice question. On click, it collects the option ids of every
 * checked row in optionsContainer, in child order, and passes the list to showQuestion with false.
 * If no row is checked, an empty list is sent.
 */
package insights.feedback;

import android.view.View;
import android.widget.LinearLayout;

import app.handlers.PlotlineStudyCallback;

import java.util.ArrayList;

import options.OptionItem;

public final class MultiChoiceSubmitListener implements View.OnClickListener {
    public final MultiChoiceLayout optionList;
    public final LinearLayout optionsContainer;
    public final PlotlineStudyCallback callback;
    public final Integer questionId;

    public MultiChoiceSubmitListener(MultiChoiceLayout optionList, LinearLayout optionsContainer, PlotlineStudyCallback callback, Integer questionId) {
        this.optionList = optionList;
        this.optionsContainer = optionsContainer;
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<String> options = new ArrayList<>();
        // collect the ids of all checked option rows
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            // Every child of the container must be an OptionItem, or this cast throws
            // ClassCastException.
            OptionItem item = (OptionItem) optionsContainer.getChildAt(i);
            if (item.checked) {
                options.add(item.getOptionId());
            }
        }
        String questionKey = optionList.question.key;
        callback.showQuestion(questionId, false, options);
    }
}

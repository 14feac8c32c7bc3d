/*
 * Click listener whose behaviour depends on mode. With 0, the view is a SingleChoiceLayout and a
 * "SUBMIT" answer is reported at once. With any other value, the view is a
 * CheckableOptionItemView: it is marked selected and the option is reported 500 ms later. tag1 and
 * tag2 are untyped and are cast differently for each mode, so the constructor's caller must pass
 * types that match the mode, or onClick throws ClassCastException.
 */
package insights.feedback;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.room.v_2;

import app.handlers.PlotlineStudyCallback;

import java.util.ArrayList;

import options.CheckableOptionItemView;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;

    public final LinearLayout view;
    public final Object tag1;
    public final Object tag2;

    public DispatchClickListener(LinearLayout view, Object tag1, Object tag2, int mode) {
        this.mode = mode;

        this.view = view;
        this.tag1 = tag1;
        this.tag2 = tag2;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0: {
                SingleChoiceLayout view = (SingleChoiceLayout) this.view;
                PlotlineStudyCallback callback = (PlotlineStudyCallback) tag1;
                Integer questionId = (Integer) tag2;
                ArrayList<String> options = new ArrayList<>();
                // The answer list holds only the literal "SUBMIT", not an option id.
                options.add("SUBMIT");
                String questionKey = view.question.key;
                callback.showQuestion(questionId, false, options);
                return;
            }
            default: {
                CheckableOptionItemView view = (CheckableOptionItemView) this.view;
                CheckableOptionItemView.ChoiceItemListener itemListener = (CheckableOptionItemView.ChoiceItemListener) tag1;
                String optionId = (String) tag2;
                view.setState("SELECTED");
                // The Handler is bound to the current thread's Looper. The 500 ms delay lets the
                // SELECTED state show before the posted task runs.
                new Handler().postDelayed(new v_2(itemListener, optionId, 7), 500L);
                return;
            }
        }
    }
}

/*
 * A single click listener that does one of three things, chosen by the action code given at
 * construction. The three untyped slots, host, context and payload, are cast at click time to
 * types that depend on that code. Code 0 sends the holder's adapter position to
 * MultiTypeAdapter.dispatchItemClick. Code 1 passes a text view, a dialog, a survey datum and the
 * clicked view to SurveyFormDialog.onOptionClick. Any other code asks a PlotlineStudyCallback to
 * show the question with the integer payload as its id. Objects of the wrong type fail with
 * ClassCastException when the view is clicked.
 */
package app.recycler;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.binding.Bindable;
import app.handlers.PlotlineStudyCallback;

import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

import insights.feedback.NetworkErrorHandler;

import java.util.ArrayList;

public class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;
    public final Object context;
    public final Object payload;

    public ActionClickListener(int action, Object host,  Object context, Object payload) {
        this.action = action;
        this.host = host;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                MultiTypeAdapter adapter = (MultiTypeAdapter) host;
                Bindable binder = (Bindable) context;
                ItemViewHolder holder = (ItemViewHolder) payload;
                binder.getView();
                // dispatchItemClick returns early on NO_POSITION, so a click on a holder that is
                // being removed does nothing.
                adapter.dispatchItemClick(holder.getAdapterPosition(), null);
                break;
            case 1:
                SurveyFormDialog.onOptionClick(
                        (TextView) host,
                        (Dialog) context,
                        (Datum) payload, v
                );

                break;
            // Covers every code other than 0 and 1, including negative ones.
            default:
                NetworkErrorHandler layout = (NetworkErrorHandler) host;
                PlotlineStudyCallback surveyCallBacks = (PlotlineStudyCallback) context;
                Integer messageId = (Integer) payload;
                String question = layout.question.title;
                surveyCallBacks.showQuestion(messageId, Boolean.TRUE, new ArrayList<>());
                break;
        }
    }
}

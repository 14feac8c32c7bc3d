/*
 * Cancel handler for FloatingButtonDialog. It sends an empty JSON object through
 * ApiService.sendFeedback, sets InsightsManager's enabled flag to false, notifies
 * SurveyQuestionView's listeners and dismisses the dialog.
 */
package insights.feedback;

import android.view.View;

import androidx.compose.ui.graphics.y_2;

import network2.PlotlineApi;
import network2.RetrofitClient;

import org.json.JSONObject;

import so.plotline.insights.InsightsManager;
import so.plotline.insights.Network.ApiService;
import survey.view.SurveyQuestionView;

public final class SubmitAndDismissListener implements View.OnClickListener {
    public final FloatingButtonDialog dialog;

    public SubmitAndDismissListener(FloatingButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ApiService slideUpApi = RetrofitClient
                .getDefaultRetrofit()
                .create(ApiService.class);
        InsightsManager instance = InsightsManager.getInstance();
        JSONObject object = new JSONObject();

        // enqueue runs the Retrofit call in the background, so the flag change and dismissal below
        // happen at once, without waiting for the response.
        slideUpApi.sendFeedback(
                PlotlineApi.buildParams(
                        null
                ),
                object.toString()).enqueue(new y_2());
        InsightsManager.getInstance().enabled = false;
        SurveyQuestionView.getInstance().notifyListeners();
        dialog.dismiss();
    }
}

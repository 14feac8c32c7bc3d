package com.ixlatro.androidSDK.viewCrawler.surveyForms;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixlatro.androidSDK.networking.models.survey.Datum;

/** The survey form's single-select answer list, for survey. */
public final class SurveyQuestionsSingleSelectListAdapter {
    public Datum survey;

    /** A row of the list (app.requestmoney.DispatchClickListener): its text is the answer, and the list's dialog closes. */
    public static void onRowClick(SurveyQuestionsSingleSelectListAdapter adapter, Dialog dialog, View view) {
        adapter.survey.answer = ((TextView) view).getText().toString();
        dialog.dismiss();
    }
}

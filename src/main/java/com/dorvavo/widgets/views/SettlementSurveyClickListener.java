/*
 * Forwards a click to one of two handlers, chosen by kind. Kind 0 calls
 * DailyOnDemandSettlementWidget.onPrimaryClick with the widget, a String, the settlement data and
 * the clicked view. Any other kind calls SurveyFormDialog.onOptionClick with a TextView, a Dialog,
 * a Datum and the clicked view.
 */
package com.dorvavo.widgets.views;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dorvavo.widgets.models.DailyOnDemandSettlementData;
import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

// Shared click listener; kind selects the settlement widget or the survey dialog action.
public final class SettlementSurveyClickListener implements View.OnClickListener {
    public final int kind;
    public final View anchorView;
    public final Object data;
    public final Object extra;

    /**
     * The parameter order is anchor, extra, data. The objects passed must have the types that the
     * chosen kind casts them to when clicked.
     */
    public SettlementSurveyClickListener(View anchorView, Object extra, Object data, int kind) {
        this.kind = kind;
        this.anchorView = anchorView;
        this.extra = extra;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        int kind = this.kind;
        Object data = this.data;
        Object extra = this.extra;
        View view = this.anchorView;
        switch (kind) {
            case 0:
                DailyOnDemandSettlementWidget.onPrimaryClick((DailyOnDemandSettlementWidget) view, (String) extra, (DailyOnDemandSettlementData) data, clickedView);
                return;
            default:
                SurveyFormDialog.onOptionClick((TextView) view, (Dialog) extra, (Datum) data, clickedView);
                return;
        }
    }
}

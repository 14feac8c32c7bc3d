/*
 * Forwards a click to one of two handlers, chosen by kind, together with the captured anchor view,
 * extra and data objects and the clicked view. Kind 0 calls
 * DailyOnDemandSettlementWidget.onSecondaryClick. Any other kind calls
 * SurveyFormDialog.onOptionClick.
 */
package com.dorvavo.widgets.views;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dorvavo.widgets.models.DailyOnDemandSettlementData;
import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

// Shared click listener; kind selects the settlement widget or the survey dialog action.
public final class SettlementSurveyAltClickListener implements View.OnClickListener {
    public final int kind;
    public final View anchorView;
    public final Object data;
    public final Object extra;

    /**
     * The constructor takes extra before data. For kind 0, anchor must be the settlement widget
     * and extra a String. For other kinds, anchor must be a TextView, extra a Dialog and data a
     * Datum, or onClick throws ClassCastException.
     */
    public SettlementSurveyAltClickListener(View anchorView, Object extra, Object data, int kind) {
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
                DailyOnDemandSettlementWidget.onSecondaryClick((DailyOnDemandSettlementWidget) view, (String) extra, (DailyOnDemandSettlementData) data, clickedView);
                return;
            default:
                SurveyFormDialog.onOptionClick((TextView) view, (Dialog) extra, (Datum) data, clickedView);
                return;
        }
    }
}

/*
 * Runs one of several deferred actions chosen by an integer code. Each action applies a stored
 * argument to a stored target, so a caller can hand the work to something like runOnUiThread as a
 * single Runnable. Code 0 opens a deeplink on the mandate screen, 1 fills the request-money
 * transaction list from a response, 2 hands alerts to a list fragment, 3 and 4 forward to library
 * helpers, and every other code goes to the default branch. The casts in run assume the target and
 * argument types match the code given at construction.
 */
package com.dorvavo.app.appUseCases.belbevel.taltaRo.activity;

import android.app.Dialog;
import android.view.View;

import com.dorvavo.app.appUseCases.requestMoney.model.PagedTransactionResponse;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts;
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

import in.juspay.hypersdk.core.JBridge;
import in.juspay.hypersdk.core.SdkTracker;

import java.util.ArrayList;
import java.util.List;

import alerts.ListAlertsCallback;

import org.json.JSONObject;

import app.presenters.ActivityPresenter;

import app.requestmoney.TransactionListAdapter;

import retrofit2.Response;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 4 reaches the default case.
     */
    public final int action;

    public final Object argument;

    public final Object target;

    /**
     * Argument order is target, argument, code; the mandate screen passes itself, the deeplink
     * string and 0.
     */
    public ActionRunnable(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int currentAction = this.action;
        Object currentArgument = this.argument;
        Object currentTarget = this.target;
        switch (currentAction) {
            case 0:
                ActivityInitiateNach.openDeeplink((ActivityInitiateNach) currentTarget, (String) currentArgument);
                return;
            case 1:
                ActivityPresenter activityPresenter = (ActivityPresenter) currentTarget;
                Response response = (Response) currentArgument;
                // The body is read without a null check, so this branch expects a successful
                // response whose body is a PagedTransactionResponse.
                PagedTransactionResponse data = (PagedTransactionResponse) response.body();
                FragmentRequestMoney requestMoney = (FragmentRequestMoney) activityPresenter.view;
                // Rows are shown only when the data block exists and its transaction list is
                // non-empty; otherwise the adapter is emptied and the no-results layout shown.
                if (data.getData() != null && ListUtils.isNotEmpty(data.getData().getTxns())) {
                    requestMoney.mRecyclerView.setVisibility(View.VISIBLE);
                    requestMoney.noResultsLayout.setVisibility(View.GONE);

                    TransactionListAdapter transactionListAdapter = requestMoney.mAdapter;
                    List<TransactionDetails> txns = data.getData().getTxns();

                    // Leading null slot, plus two trailing ones when more than five transactions are shown.
                    ArrayList<TransactionDetails> txnList = new ArrayList<>();
                    txnList.add(null);
                    txnList.addAll(txns);

                    // For example 7 transactions give a list of 10 entries (1 + 7 + 2), while 5
                    // transactions give 6.
                    if (txns.size() > 5) {
                        txnList.add(null);
                        txnList.add(null);
                    }
                    transactionListAdapter.transactions = txnList;
                    transactionListAdapter.notifyDataSetChanged();
                } else {
                    TransactionListAdapter transactionListAdapter = requestMoney.mAdapter;
                    transactionListAdapter.transactions = new ArrayList<>();
                    transactionListAdapter.notifyDataSetChanged();
                    // INVISIBLE rather than GONE keeps the list's space in the layout while the
                    // no-results view shows.
                    requestMoney.mRecyclerView.setVisibility(View.INVISIBLE);
                    requestMoney.noResultsLayout.setVisibility(View.VISIBLE);
                }
                // The loader is reset only while the fragment is still attached to a context.
                if (requestMoney.getContext() != null) {
                    requestMoney.mLoadView.reset();
                }
                return;
            case 2:
                ListAlertsCallback callback = (ListAlertsCallback) currentTarget;
                ResponseListAlerts alerts = (ResponseListAlerts) currentArgument;
                ((FragmentListAlerts) callback.presenter.view).setAlerts(alerts.getNotificationAgents());
                return;
            case 3:
                SurveyFormDialog.closeIfShowing((Dialog) currentTarget, (Datum) currentArgument);
                return;
            case 4:
                JBridge.p((JBridge) currentTarget, (String) currentArgument);
                return;
            // Every code other than 0 to 4 lands here, so the argument must be a JSONObject and
            // the target an SdkTracker.
            default:
                SdkTracker.h((JSONObject) currentArgument, (SdkTracker) currentTarget);
                return;
        }
    }
}

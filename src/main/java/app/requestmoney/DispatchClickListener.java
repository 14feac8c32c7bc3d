/*
 * Runs one of two click actions chosen by kind, storing both targets as plain objects and casting
 * them on click, so the caller must pass types that match the kind. Kind 0 takes a
 * TransactionViewHolder and a TransactionDetails. It calls sendReminder2, on the adapter's
 * listener cast to FragmentRequestMoney, with a reference built from the user's id and the
 * transaction id. Any other kind takes the survey list adapter and a Dialog and hands them, with
 * the clicked view, to its onRowClick.
 */
package app.requestmoney;

import android.app.Dialog;
import android.view.View;

import com.dorvavo.app.appUseCases.requestMoney.model.CustomerTransactionRef;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyQuestionsSingleSelectListAdapter;

import app.views.DetailListener;

public final class DispatchClickListener implements View.OnClickListener {

  public final Object second;
  public final Object first;
  public final int kind;


  public DispatchClickListener(Object holder, Object transactionDetails, int kind) {
    this.kind = kind;
    this.first = holder;
    this.second = transactionDetails;
  }


  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        TransactionListAdapter.TransactionViewHolder holder = (TransactionListAdapter.TransactionViewHolder) first;
        TransactionDetails transactionDetails = (TransactionDetails) second;
        DetailListener listener = holder.outer.listener;
        CustomerTransactionRef customerTransactionRef = new CustomerTransactionRef(transactionDetails.getUser().getId(), transactionDetails.getTxn().getTxn_id());
        ((FragmentRequestMoney) listener).sendReminder2(customerTransactionRef);
        return;
      default:
        SurveyQuestionsSingleSelectListAdapter owningAdapter = (SurveyQuestionsSingleSelectListAdapter) first;
        Dialog dialog = (Dialog) second;
        SurveyQuestionsSingleSelectListAdapter.onRowClick(owningAdapter, dialog, v);
        return;
    }
  }
}

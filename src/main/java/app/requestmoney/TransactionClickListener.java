/*
 * Opens the detail screen for a transaction row through the navigator of the adapter's listener,
 * which must be a FragmentRequestMoney. With showHeader on, it opens the details captured at bind
 * time; otherwise it reads the adapter's list at the stored position when tapped, so it gets
 * whatever entry is there then.
 */
package app.requestmoney;

import android.view.View;

import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;

import app.views.DetailListener;

public final class TransactionClickListener implements View.OnClickListener {

  public final TransactionListAdapter.TransactionViewHolder holder;
  public final TransactionDetails transactionDetails;
  public final int position;

  public TransactionClickListener(TransactionListAdapter.TransactionViewHolder holder, TransactionDetails transactionDetails, int position) {
    this.holder = holder;
    this.transactionDetails = transactionDetails;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    DetailListener listener = holder.outer.listener;

    if (holder.outer.showHeader)

      ((FragmentRequestMoney) listener).navigator.openDetailFragment(transactionDetails);
    else
      ((FragmentRequestMoney) listener).navigator.openDetailFragment(holder.outer.transactions.get(position));
  }
}

/*
 * Shows transactions in a RecyclerView, with an optional header row at position 0 when showHeader
 * is set. getItemViewType returns 0 for that header and 1 otherwise, onCreateViewHolder inflates
 * the matching layout, and both kinds share TransactionViewHolder. For an item row, bind parses
 * the status string into a TransactionStatus and, by its ordinal, sets the action text, colours,
 * icons and the action button's listener. It then fills in name, amount and time and makes the row
 * open the detail screen. listener must be a FragmentRequestMoney, because the row click handlers
 * cast it to that type.
 */
package app.requestmoney;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.appUseCases.requestMoney.constant.TransactionStatus;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app2.R;

import java.util.List;
import java.util.Locale;

import app.ui.clicks.ClickActionDispatcher;
import app.views.DetailListener;

public final class TransactionListAdapter extends RecyclerView.Adapter {

  /**
   * Cast to FragmentRequestMoney when a row or its action is tapped, to reach its navigator or
   * sendReminder2.
   */
  public DetailListener listener;
  public List<TransactionDetails> transactions;
  /**
   * When true, position 0 is the header, and row taps open the details captured at bind time
   * instead of reading the list again.
   */
  public boolean showHeader;

  public TransactionListAdapter() {
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return transactions == null ? 0 : transactions.size();
  }

  @Override
  public int getItemViewType(int position) {

    // Without the header, every position is type 1.
    if (showHeader) {
      // show header in adapter
      if (position == 0) {
        return 0;
      }
    }
    return 1;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    TransactionViewHolder viewHolder = (TransactionViewHolder) holder;

    // With the header on, position 0 only shows the header layout, so the list's first entry is
    // never drawn as a row, while the count still equals the list size; later positions index the
    // list directly.
    if (showHeader) {
      if (position == 0)
        viewHolder.headerLayout.setVisibility(View.VISIBLE);
      else
        viewHolder.bind(position);
    } else {
      viewHolder.bind(position);
    }

  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View view;

    // show header in adapter
    if (viewType == 0) {
      view = androidx.compose.foundation.gestures.b.a(parent, R.layout.pending_payment_list_header_item, parent, false);
    } else {
      view = androidx.compose.foundation.gestures.b.a(parent, R.layout.pending_payment_list_item, parent, false);
    }

    return new TransactionViewHolder(view);
  }

  public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView amountView;
    public final ImageView statusIcon;
    public final LinearLayout statusContainer;
    public final TextView actionView;
    public final View actionButton;
    public TextView badgeView;
    public final TextView timeView;

    public final ConstraintLayout headerLayout;
    public final ConstraintLayout detailLayout;
    /**
     * Gives the click listener classes access to this adapter's listener, header flag and list.
     */
    public final TransactionListAdapter outer = TransactionListAdapter.this;

    public TransactionViewHolder(View itemView) {
      super(itemView);
      badgeView = itemView.findViewById(R.id.tv_expired_badge);
      nameView = itemView.findViewById(R.id.tv_payment_name);
      amountView = itemView.findViewById(R.id.payment_amount_text_view);
      statusContainer = itemView.findViewById(R.id.status_container);
      statusIcon = itemView.findViewById(R.id.payment_status_pending);
      badgeView = itemView.findViewById(R.id.tv_expired_badge);
      timeView = itemView.findViewById(R.id.timestamp);
      headerLayout = itemView.findViewById(R.id.row_layout);
      detailLayout = itemView.findViewById(R.id.row_layout);
      actionView = itemView.findViewById(R.id.remind_me);
      actionButton = itemView.findViewById(R.id.linearLayout2);
    }

    public final void bind(final int position) {

      // A null entry hides the row body instead of binding it.
      if (transactions.get(position) != null) {
        TransactionDetails transactionDetails = transactions.get(position);
        detailLayout.setVisibility(View.VISIBLE);
        // Enum.valueOf throws IllegalArgumentException when the upper-cased status matches no
        // constant; toUpperCase uses Locale.ROOT.
        TransactionStatus txnStatus = TransactionStatus.valueOf(transactionDetails.getTxn().getTxn_status().toUpperCase(Locale.ROOT));

        // branches on the status's declaration order
        switch (txnStatus.ordinal()) {
          // The first declared status shows the remind text and a green amount, and its action
          // button opens the detail screen through TransactionClickListener.
          case 0:
            actionView.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new TransactionClickListener(this, transactionDetails, position));
            actionView.setText(itemView.getContext().getResources().getString(R.string.remind));
            statusIcon.setVisibility(View.VISIBLE);
            amountView.setTextColor(itemView.getContext().getResources().getColor(com.dorvavo.widgets.R.color.green));
            badgeView.setVisibility(View.INVISIBLE);
            statusIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_rupee_clock));
            statusContainer.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.txn_status_bg));
            break;
          // The second status shows the try-again text with a red amount, and its action button
          // sends a reminder through DispatchClickListener kind 0.
          case 1:
            actionButton.setOnClickListener(new DispatchClickListener(this, transactionDetails, 0));
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(itemView.getContext().getResources().getString(R.string.try_again));
            badgeView.setVisibility(View.INVISIBLE);
            statusIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_rupee_clock_grey));
            statusIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_rupee_clock));
            amountView.setTextColor(itemView.getContext().getResources().getColor(R.color.red));
            statusContainer.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.txn_failed_bg));
            break;
          case 2:
            // The third status hides the action text, shows the badge and turns the amount
            // blue-grey, yet still attaches a listener to the action button.
            actionButton.setOnClickListener(new ClickActionDispatcher(this, transactionDetails, 1));
            actionView.setVisibility(View.INVISIBLE);
            actionView.setText(itemView.getContext().getResources().getString(R.string.expired));
            amountView.setTextColor(itemView.getContext().getResources().getColor(R.color.blueGrey));
            statusIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_rupee_clock_grey));
            badgeView.setVisibility(View.VISIBLE);
            statusContainer.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.txn_expired_bg));
            break;
          // Statuses declared after the third leave these views as they were.
          default:
            break;
        }

        String name = transactionDetails.getUser().getCustomer_name();
        nameView.setText(name);
        // The amount text is a space, then the rupee symbol string, then the whole-amount format,
        // in that order.
        amountView.setText(" " + itemView.getContext().getResources().getString(R.string.rupee_symbol) + CurrencyFormatter.formatWholeAmount(transactionDetails.getTxn().getAmount()));
        // The timestamp is taken as seconds and scaled to milliseconds, so 1,700,000 becomes
        // 1,700,000,000; date and time are formatted separately and joined with " | ".
        String dateAndTime = HelperUtils.formatPreviousDay(transactionDetails.getTxn().getTimestamp() * 1000L, "dd MMM yyyy") + " | " + HelperUtils.formatPreviousDay(transactionDetails.getTxn().getTimestamp() * 1000L, "hh:mm aa");
        timeView.setText(dateAndTime);

        // Each bind replaces the row's listener, capturing this binding's details and position.
        detailLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Makes the same choice as TransactionClickListener: the captured details when the
            // header is on, otherwise the list entry read at tap time.
            if (showHeader)
              ((FragmentRequestMoney) listener).navigator.openDetailFragment(transactionDetails);
            else
              ((FragmentRequestMoney) listener).navigator.openDetailFragment(transactions.get(position));
          }
        });

      } else {
        detailLayout.setVisibility(View.GONE);
      }
    }

  }

}

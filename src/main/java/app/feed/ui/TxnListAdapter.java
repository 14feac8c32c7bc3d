/*
 * Shows UPI transactions in one of three modes set by the public loading and empty flags:
 * transaction rows, a single empty-state message, or a footer. The flags pick the view type, not
 * the position, so every row in a pass uses the same layout. onCreateViewHolder maps that type to
 * a layout and to the views the holder looks up. Binding reports back through TxnListener: every
 * mode calls setLoading, and the empty mode calls onPrepared first. Holders keep only a weak
 * reference to the listener taken when they are created.
 */
package app.feed.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.n_2;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.UPITxnModel;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.List;

public final class TxnListAdapter extends RecyclerView.Adapter<TxnListAdapter.TxnViewHolder> {

    public interface TxnListener {
        void onPrepared();
        void setLoading(boolean loading);
        void onReset();
    }

    public String lastDate;
    public boolean loading;
    public boolean empty;
    public List<UPITxnModel> transactions;
    public TxnListAdapter.TxnListener listener;
    public String infoText;

    public int getItemCount() {
        // The count is never below 1: a null or empty list still yields one row, so the empty
        // message or footer has a place.
        return transactions != null && transactions.size() > 0 ? transactions.size() : 1;
    }

    public int getItemViewType(int position) {
        // loading wins over empty, and both false gives 2; for example loading false with empty
        // true gives 1.
        return loading ? 0 : empty ? 1 : 2;
    }

    public void onBindViewHolder(@NonNull TxnViewHolder holder, int position) {
        try {
            if (loading) {
                holder.bind(position);
            } else if (empty) {
                // This default text is replaced by infoText whenever StringUtils2 accepts it.
                String emptyText = "No UPI Txn. in Last 15 Days";
                if (StringUtils2.isValidText(infoText))
                    emptyText = infoText;
                holder.emptyView.setText(emptyText);
                // onPrepared runs before setLoading(true), both through the weak reference; a
                // cleared reference throws here and the catch below logs it.
                holder.listenerRef.get().onPrepared();
                holder.listenerRef.get().setLoading(true);
            } else
                holder.listenerRef.get().setLoading(false);
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public TxnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @LayoutRes
        int layoutId = 0;
        View txnsView = null;

        switch (viewType) {
            case 0:
                layoutId = R.layout.header;
                break;
            case 1:
                layoutId = R.layout.l_spacer;
                break;
            case 2:
                layoutId = R.layout.view_transaction_footer;
                break;
        }

        // layoutId stays 0 only for a view type outside 0 to 2, which getItemViewType never
        // returns.
        if (layoutId > 0) {
            txnsView = androidx.compose.foundation.gestures.b.a(parent, layoutId, parent, false);
        }

        return new TxnViewHolder(txnsView, viewType);
    }

    public final class TxnViewHolder extends RecyclerView.ViewHolder {

        public final WeakReference<TxnListener> listenerRef;
        public TextView emptyView;
        public LinearLayout container;
        public TextView dateView, timeView;
        public TextView payerNameView, amountView;
        public ImageView vpaIcon, payerIcon;
                
        public TxnViewHolder(View txnsView, int viewType) {
            super(txnsView);
            // Captures the adapter's listener as it is when this holder is built; setting listener
            // later does not reach holders that already exist.
            listenerRef = new WeakReference<>(listener);
            switch (viewType) {
                case 0:
                    container = txnsView.findViewById(R.id.container);
                    dateView = txnsView.findViewById(R.id.date);
                    timeView = txnsView.findViewById(R.id.time);
                    vpaIcon = txnsView.findViewById(R.id.txn_vpa_icon);
                    payerIcon = txnsView.findViewById(R.id.txn_payer_icon);
                    payerNameView = txnsView.findViewById(R.id.payer_name);
                    amountView = txnsView.findViewById(R.id.amount);
                    break;
                case 1:
                    emptyView = txnsView.findViewById(R.id.empty);
                    break;
                case 2:
                    // Only the footer layout wires a click, and only on its insights view.
                    txnsView.findViewById(R.id.insights).setOnClickListener(new n_2(this, 3));
                    break;
            }
        }

        void bind(int position) {
            // This reads transactions, so this mode needs a list with an entry at the position; a
            // null entry returns with the row's views unchanged.
            UPITxnModel upiTxnModel = transactions.get(position);
            if (upiTxnModel == null)
                return;

            // The timestamp is multiplied by 1000L, so the product is a long, then formatted with
            // the pattern dd MMM yyyy and compared with the previous row's day below.
            String dateStr = HelperUtils.formatPreviousDay(upiTxnModel.getPaymentTimestamp() * 1000L, "dd MMM yyyy");
            String prevDateStr = null;
            if (position > 0 && transactions.get(position - 1) != null)
                prevDateStr = HelperUtils.formatPreviousDay(transactions.get(position - 1).getPaymentTimestamp() * 1000L, "dd MMM yyyy");
            // lastDate is shared by the whole adapter and updated in bind order. A header shows
            // only when this row's day differs from the day of the previous position.
            if (StringUtils2.isValidText(dateStr) && !dateStr.equals(prevDateStr)) {
                lastDate = dateStr;
                dateView.setText(dateStr);
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }

            // The same timestamp is formatted with the pattern hh:mm aa, a 12-hour time with an
            // AM/PM marker.
            String timeStr = HelperUtils.formatPreviousDay(upiTxnModel.getPaymentTimestamp() * 1000L, "hh:mm aa");
            timeView.setText(timeStr);
            // A blank value skips the load and clears the ImageView.
            if (StringUtils2.isValidText(upiTxnModel.getVpaType()))
                Glide.with(itemView.getContext()).load(upiTxnModel.getVpaType()).into(vpaIcon);
            else
                Glide.with(itemView.getContext()).clear(vpaIcon);
            // The payer icon follows the same rule as the VPA icon.
            if (StringUtils2.isValidText(upiTxnModel.getPayerHandle()))
                Glide.with(itemView.getContext()).load(upiTxnModel.getPayerHandle()).into(payerIcon);
            else
                Glide.with(itemView.getContext()).clear(payerIcon);

            String payerName = "";
            if (StringUtils2.isValidText(upiTxnModel.getPayerName())) {
                String fullName = upiTxnModel.getPayerName();
                if (StringUtils2.isValidText(fullName)) {
                    // The name is split on each single whitespace character and rebuilt with each
                    // word's first letter upper-cased and the rest lower-cased; for example "rAVI
                    // kumar" becomes "Ravi Kumar" once the trailing space is trimmed.
                    String strArray[] = fullName.split("\\s");
                    StringBuilder builder = new StringBuilder();
                    for (String s : strArray) {
                        if (StringUtils2.isValidText(s)) {
                            String cap;
                            // One-letter words are only upper-cased, since there is nothing after
                            // the first letter.
                            if (s.length() > 1)
                                cap = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                            else
                                cap = s.substring(0, 1).toUpperCase();
                            builder.append(cap).append(" ");
                        }
                    }
                    // If no word passes the check, payerName stays empty and the name view is
                    // cleared.
                    if (StringUtils2.isValidText(builder.toString().trim()))
                        payerName = builder.toString().trim();
                }
            }


            String amount = CurrencyFormatter.formatAmount(upiTxnModel.getAmount());
            payerNameView.setText(payerName);
            amountView.setText(amount);
            // Each bound transaction row reports setLoading(true); the empty mode does the same,
            // while the footer mode reports false.
            listenerRef.get().setLoading(true);
        }
    }
}

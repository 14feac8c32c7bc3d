/*
 * Binds one transaction row: beneficiary name, rupee-prefixed amount, status text and time, then
 * styles the amount by status and picks the mode icon by payment method. Status is compared
 * against the SUCCESS, FAILED and REFUNDED names in that order, and any other value gets gray
 * styling. The mode maps ACCOUNT to a bank icon, UPI and SCANNER to one shared icon, and anything
 * else to a fallback icon. The constructor wires the card's clicks to a dispatching listener built
 * with this holder.
 */
package app.payment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BaseViewHolder;
import app.lifecycle.ThemeResources;
import app.payment.model.PaymentMethod;
import app.payment.model.TransactionStatus;
import app.ui.handlers.DispatchingClickListener;

import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;
import com.dorvavo.app2.R;

public final class TransactionViewHolder extends BaseViewHolder {

    public final TextView nameText;
    public final TextView amountText;
    public final TextView timeText;
    public final TextView statusText;
    public final ImageView modeIcon;
    public IntCallback itemListener;

    public TransactionViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.name);
        amountText = itemView.findViewById(R.id.price);
        timeText = itemView.findViewById(R.id.date);
        statusText = itemView.findViewById(R.id.status);
        View card = itemView.findViewById(R.id.small_card);
        // The listener is built with this holder, so it can reach the holder whose card was
        // tapped.
        card.setOnClickListener(new DispatchingClickListener(this, 10));
        modeIcon = itemView.findViewById(R.id.mode_icon);
    }

    public void bind(TransactionInfo txn) {
        String name = txn.getBeneficiaryName();
        nameText.setText(name);
        // The amount reads as the rupee sign, a space, then the formatted amount, e.g. "₹ 250.00"
        // when getFormattedAmount returns "250.00".
        String amount = "₹ " + txn.getFormattedAmount();
        amountText.setText(amount);
        statusText.setText(txn.getStatusText());
        timeText.setText(txn.getFormattedTime());
        // The constant's name is the receiver of equals, so a null status fails every match and
        // falls to the final branch instead of throwing.
        if (TransactionStatus.SUCCESS.getStatusName().equals(txn.getStatus())) {
            View rootView = this.rootView;
            amountText.setBackground(ThemeResources.DrawableLoader.getDrawable(rootView.getContext(), R.drawable.white_amount_green));
            amountText.setTextColor(ThemeResources.ColorResolver.getColor(rootView.getContext(), R.color.white_amount_green));
            // Passing zeros for left, top and bottom leaves those sides without an icon and places
            // the status icon after the text.
            amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_tick_circle_1, 0);
        }
        else if (TransactionStatus.FAILED.getStatusName().equals(txn.getStatus())) {
            View rootView = this.rootView;
            amountText.setBackground(ThemeResources.DrawableLoader.getDrawable(rootView.getContext(), R.drawable.white_amount_red));
            amountText.setTextColor(ThemeResources.ColorResolver.getColor(rootView.getContext(), R.color.carbon_red));
            amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_cross_1, 0);
        } else if (TransactionStatus.REFUNDED.getStatusName().equals(txn.getStatus())) {
            View rootView = this.rootView;
            amountText.setBackground(ThemeResources.DrawableLoader.getDrawable(rootView.getContext(), R.drawable.white_amount_drawable));
            amountText.setTextColor(ThemeResources.ColorResolver.getColor(rootView.getContext(), R.color.carbon_blue));
            amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_arrow_disabled__, 0);
        } else {
            // Any status that matches none of the three names, including null, gets the gray chip
            // and skip icon.
            View rootView = this.rootView;
            amountText.setBackground(ThemeResources.DrawableLoader.getDrawable(rootView.getContext(), R.drawable.txn_amount_gray));
            amountText.setTextColor(ThemeResources.ColorResolver.getColor(rootView.getContext(), R.color.blue_gray));
            amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_skip_forward_3, 0);
        }

        // The same null-safe order applies, so a null mode falls through to the fallback icon.
        if (PaymentMethod.ACCOUNT.title.equals(txn.getMode())) {
            modeIcon.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(this.rootView.getContext(), R.drawable.ic_bank_1));
        } else if (PaymentMethod.UPI.title.equals(txn.getMode()) ||
                PaymentMethod.SCANNER.title.equals(txn.getMode())) {
            // UPI and scanner payments share one icon.
            modeIcon.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(this.rootView.getContext(), R.drawable.zoologo));
        } else {
            modeIcon.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(this.rootView.getContext(), R.drawable.ic_drawer_1));
        }
    }
}

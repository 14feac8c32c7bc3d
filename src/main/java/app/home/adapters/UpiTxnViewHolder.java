/*
 * Caches the views of a UPI transaction row once at construction, so
 * TxnListAdapter.onBindViewHolder can set the payer name, date, UTR, amount, icons and colors
 * without looking up views again.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavo.app.appUseCases.home.models.UPITxnModel;

public final class UpiTxnViewHolder extends BaseViewHolder<UPITxnModel>
{

    public final ImageView amountSideIcon;
    public final ImageView vpaIcon;
    public final TextView payerNameText;
    public final TextView dateText;
    public final TextView utrText;
    public final ImageView payerHandleIcon;
    public final TextView amountText;
    public final View separatorView;
    /**
     * Colored through BaseViewHolder.setRoundedBackgroundColor, which gives it a rounded
     * ShapeDrawable background on first use.
     */
    public final LinearLayout amountBackgroundLayout;
    /**
     * Switched between VISIBLE and INVISIBLE by the bind, depending on whether the payer handle is
     * empty.
     */
    public final LinearLayout payerHandleLayout;

    /**
     * Unlike SettlementViewHolder, this holder sets no click listener on its row.
     */
    public UpiTxnViewHolder(View itemView)
    {
        super(itemView);
        payerNameText = itemView.findViewById(0x7f0a0492);
        dateText = itemView.findViewById(0x7f0a0491);
        utrText = itemView.findViewById(0x7f0a0494);
        amountText = itemView.findViewById(0x7f0a048c);
        vpaIcon = itemView.findViewById(0x7f0a0490);
        payerHandleIcon = itemView.findViewById(0x7f0a0493);
        amountSideIcon = itemView.findViewById(0x7f0a048f);
        separatorView = itemView.findViewById(0x7f0a048e);
        amountBackgroundLayout = itemView.findViewById(0x7f0a048d);
        payerHandleLayout = itemView.findViewById(0x7f0a0496);
    }
}

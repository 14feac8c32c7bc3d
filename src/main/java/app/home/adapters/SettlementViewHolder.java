/*
 * Caches the views of a settlement row once at construction, for TxnListAdapter.onBindViewHolder
 * to fill. Row clicks go to a SendMoneyModeClickListener built from this holder, the
 * LoaderObserver the adapter passes in, and the value 1.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavo.app.appUseCases.home.models.SettlementModel;

import app.dialogs2.SendMoneyModeClickListener;
import app.ui.actions.LoaderObserver;

public final class SettlementViewHolder extends BaseViewHolder<SettlementModel>
{

    public static final int DEFAULT_VALUE = 0;
    public final TextView settledToText;
    public final TextView utrText;
    public final TextView dateText;
    public final TextView amountText;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final View dividerView;
    public final LinearLayout amountBackgroundLayout;
    public final LinearLayout noteLayout;
    public final TextView noteText;
    public final TextView noteLabelText;

    /**
     * iClicked is the LoaderObserver that TxnListAdapter.onCreateViewHolder creates for each
     * settlement holder; it is handed to the click listener and not kept in a field.
     */
    public SettlementViewHolder(View itemView, final LoaderObserver iClicked)
    {
        super(itemView);
        settledToText = itemView.findViewById(0x7f0a047b);
        utrText = itemView.findViewById(0x7f0a0485);
        dateText = itemView.findViewById(0x7f0a0481);
        amountText = itemView.findViewById(0x7f0a047c);
        iconImage = itemView.findViewById(0x7f0a0480);
        logoImage = itemView.findViewById(0x7f0a047f);
        dividerView = itemView.findViewById(0x7f0a047e);
        amountBackgroundLayout = itemView.findViewById(0x7f0a047d);
        // The click listener is attached during construction, so every settlement holder is
        // clickable before it is first bound.
        itemView.setOnClickListener(new SendMoneyModeClickListener(this, iClicked, 1));
        noteLayout = itemView.findViewById(0x7f0a0483);
        noteText = itemView.findViewById(0x7f0a0484);
        noteLabelText = itemView.findViewById(0x7f0a0482);
    }
}

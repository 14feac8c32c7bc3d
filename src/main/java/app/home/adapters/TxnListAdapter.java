/*
 * Shows a mixed list of UPI transactions, settlements and String headers. getItemViewType maps
 * each item's class to a type number, and onCreateViewHolder picks a layout and holder class for
 * that number. onBindViewHolder then chooses what to fill by the holder's class. The list is the
 * caller's own ArrayList, not a copy. Binding the last row calls loadMoreCallback while loading
 * more is enabled.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.appUseCases.home.models.SettlementModel;
import com.dorvavo.app.appUseCases.home.models.UPITxnModel;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.DateFormatter;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app.helperPackages.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.home.listeners.TxnItemClickListener;
import app.ui.actions.LoaderObserver;

public final class TxnListAdapter extends RecyclerView.Adapter
{

    /**
     * The same list object the caller passed in, so changes the caller makes show up here
     * directly. Any item that is neither UPITxnModel nor SettlementModel is bound as a String
     * header.
     */
    public final List<Object> items;
    public final TxnItemClickListener itemClickListener;
    public final Runnable loadMoreCallback;
    /**
     * Starts true, and nothing here clears it; a caller sets it to false to stop further load
     * requests.
     */
    public boolean loadMoreEnabled;


    public TxnListAdapter(ArrayList dataList, TxnItemClickListener iTxnItemClicked, Runnable requestMoreItemsCallback)
    {
        loadMoreEnabled = true;
        items = dataList;
        itemClickListener = iTxnItemClicked;
        loadMoreCallback = requestMoreItemsCallback;
    }


    @Override
    public final int getItemCount()
    {
        return items.size();
    }


    /**
     * For example, ["Today", upiTxn, settlement] gives types 2, 0 and 1. Any other class also
     * gives 2, and binding then casts the item to String, which throws ClassCastException for a
     * non-String.
     */
    @Override
    public final int getItemViewType(int position)
    {
        if(items.get(position) instanceof UPITxnModel)
        {
            return 0;
        }
        if(items.get(position) instanceof SettlementModel)
        {
            return 1;
        } else
        {
            return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder creates only the three BaseViewHolder
        // subclasses, one for each type number.
        BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
        boolean isTxnImpl = baseViewHolder instanceof UpiTxnViewHolder;
        if (isTxnImpl)
        {
            UpiTxnViewHolder upiTxnViewHolder = (UpiTxnViewHolder) baseViewHolder;
            UPITxnModel upiTxnModel = (UPITxnModel) items.get(position);
            upiTxnViewHolder.getClass();
            String payerName = upiTxnModel.getPayerName();
            upiTxnViewHolder.payerNameText.setText(payerName);
            long paymentTimestamp = upiTxnModel.getPaymentTimestamp();
            String formattedDate;
            // Timestamps are treated as seconds and multiplied by 1000 for milliseconds, so 60
            // becomes 60000. If formatting fails, the raw seconds value is shown instead.
            try
            {
                formattedDate = DateFormatter.dateFormat.format(Long.valueOf(1000L * paymentTimestamp));
            }
            catch(Exception e)
            {
                formattedDate = Long.toString(paymentTimestamp);
            }
            upiTxnViewHolder.dateText.setText(formattedDate);
            String formattedUtr = upiTxnModel.getFormattedUtr();
            upiTxnViewHolder.utrText.setText(formattedUtr);
            double amount = upiTxnModel.getAmount().doubleValue();
            String formattedAmount = CurrencyFormatter.formatAmount(amount);
            upiTxnViewHolder.amountText.setText(formattedAmount);
            ImageView vpaIcon = upiTxnViewHolder.vpaIcon;
            String vpaType = upiTxnModel.getVpaType();
            HelperUtils.loadImageUrl(vpaIcon.getContext(), vpaIcon, vpaType);
            // INVISIBLE keeps the handle area's space, so the row layout does not shift. Clearing
            // the bitmap stops a recycled row from showing the previous row's handle icon.
            if (upiTxnModel.getPayerHandle().isEmpty())
            {
                upiTxnViewHolder.payerHandleLayout.setVisibility(View.INVISIBLE);
                upiTxnViewHolder.payerHandleIcon.setImageBitmap(null);

            } else
            {
                upiTxnViewHolder.payerHandleLayout.setVisibility(View.VISIBLE);
                ImageView payerHandleIcon = upiTxnViewHolder.payerHandleIcon;
                String payerHandle = upiTxnModel.getPayerHandle();
                HelperUtils.loadImageUrl(payerHandleIcon.getContext(), payerHandleIcon, payerHandle);
            }
            ImageView amountSideIcon = upiTxnViewHolder.amountSideIcon;
            String amountSideLogo = upiTxnModel.getAmountSideLogo();
            HelperUtils.loadImageUrl(amountSideIcon.getContext(), amountSideIcon, amountSideLogo);
            String seprator_color = upiTxnModel.getAmtSeparatorColor();
            // As in the settlement branch, these colors use parseColorOrDefault, so an invalid
            // separator or amount color does not abort the bind. The amount background goes
            // through setRoundedBackgroundColor, which catches its own errors.
            int separatorColor = ViewUtils.parseColorOrDefault(seprator_color);
            upiTxnViewHolder.separatorView.setBackgroundColor(separatorColor);

            String amt_txt_color = upiTxnModel.getAmtTxtColor();
            int amountTextColor = ViewUtils.parseColorOrDefault(amt_txt_color);
            upiTxnViewHolder.amountText.setTextColor(amountTextColor);
            String amt_bg_color = upiTxnModel.getAmountBgColor();

            // Unlike the color calls above, this helper catches and logs its own parse errors.
            BaseViewHolder.setRoundedBackgroundColor(upiTxnViewHolder.amountBackgroundLayout, amt_bg_color);
        } else
        if (baseViewHolder instanceof SettlementViewHolder)
        {
            SettlementViewHolder settlementViewHolder = (SettlementViewHolder) baseViewHolder;
            SettlementModel settlementModel = (SettlementModel) items.get(position);
            settlementViewHolder.getClass();
            String settledTo = settlementModel.getSettledTo();
            settlementViewHolder.settledToText.setText(settledTo);
            String settlementUtr = settlementModel.getFormattedUtr();
            settlementViewHolder.utrText.setText(settlementUtr);
            double settlementAmount = settlementModel.getAmount().doubleValue();
            String formattedSettlementAmount = CurrencyFormatter.formatAmount(settlementAmount);
            settlementViewHolder.amountText.setText(formattedSettlementAmount);
            long settlementDate = settlementModel.getSettlementDate();
            String formattedSettlementDate;
            try
            {
                formattedSettlementDate = DateFormatter.dateFormat.format(Long.valueOf(1000L * settlementDate));
            }
            catch(Exception e)
            {
                formattedSettlementDate = Long.toString(settlementDate);
            }
            settlementViewHolder.dateText.setText(formattedSettlementDate);
            ImageView imageView = settlementViewHolder.iconImage;
            Context iconContext = settlementViewHolder.iconImage.getContext();
            String settlementIcon = settlementModel.getSettlementIcon();
            HelperUtils.loadImageUrl(iconContext, imageView, settlementIcon);
            ImageView logoImageView = settlementViewHolder.logoImage;
            Context logoContext = settlementViewHolder.logoImage.getContext();
            String amountSideLogo = settlementModel.getAmountSideLogo();
            HelperUtils.loadImageUrl(logoContext, logoImageView, amountSideLogo);
            // The note block shows only for a valid note, and GONE removes its space otherwise.
            // The note text and the note label both take their color from getSetlmNoteTxtColor.
            if (StringUtils2.isValidText(settlementModel.getSettlementNote()))
            {
                settlementViewHolder.noteLayout.setVisibility(View.VISIBLE);
                String settlementNote = settlementModel.getSettlementNote();
                settlementViewHolder.noteText.setText(settlementNote);
                TextView noteText = settlementViewHolder.noteText;
                String setlmNoteTxtColor = settlementModel.getSetlmNoteTxtColor();
                int parsedColor = ViewUtils.parseColorOrDefault(setlmNoteTxtColor);
                noteText.setTextColor(parsedColor);
                TextView noteLabelText = settlementViewHolder.noteLabelText;
                String noteLabelTxtColor = settlementModel.getSetlmNoteTxtColor();
                int parsedLabelColor = ViewUtils.parseColorOrDefault(noteLabelTxtColor);
                noteLabelText.setTextColor(parsedLabelColor);
                String setlmNoteBgColor = settlementModel.getSetlmNoteBgColor();
                BaseViewHolder.setRoundedBackgroundColor(settlementViewHolder.noteLayout, setlmNoteBgColor);
            } else
            {
                settlementViewHolder.noteLayout.setVisibility(View.GONE);
            }
            // The separator, amount text and amount background colors are applied to every
            // settlement row, whether or not it has a note.
            String separatorColor = settlementModel.getSeparatorColor();
            int parsedSepColor = ViewUtils.parseColorOrDefault(separatorColor);
            settlementViewHolder.dividerView.setBackgroundColor(parsedSepColor);
            String amountTxtColor = settlementModel.getAmountTxtColor();
            int parsedAmountColor = ViewUtils.parseColorOrDefault(amountTxtColor);
            settlementViewHolder.amountText.setTextColor(parsedAmountColor);
            String amountBgColor = settlementModel.getAmountBgColor();
            BaseViewHolder.setRoundedBackgroundColor(settlementViewHolder.amountBackgroundLayout, amountBgColor);
        } else
        {
            // Any holder that is neither a UPI nor a settlement holder is a HeaderViewHolder, and
            // its item is cast to String.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) baseViewHolder;
            String headerTitle = (String) items.get(position);
            headerViewHolder.headerText.setText(headerTitle);
        }
        // For example, with 20 items, binding position 19 gives 19 + 1 == 20 and runs the
        // callback. This happens every time the last row is bound, including rebinds, until
        // loadMoreEnabled is cleared.
        if (loadMoreEnabled && position + 1 == items.size() && loadMoreCallback != null)
        {
            loadMoreCallback.run();
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int type)
    {
        View view;
        Object viewHolder;
        LoaderObserver iClick;
        // The type numbers match getItemViewType: 0 is a UPI row, 1 is a settlement row, and any
        // other number is a header. Each type uses its own layout resource.
        if (type == 0)
        {
            view = androidx.compose.foundation.gestures.b.a(viewgroup, 0x7f0d0182, viewgroup, false);
            viewHolder = new UpiTxnViewHolder(view);
        } else
        if (type == 1)
        {
            view = androidx.compose.foundation.gestures.b.a(viewgroup, 0x7f0d0184, viewgroup, false);
            // Each settlement holder gets a new LoaderObserver built from this adapter and the
            // value 9.
            iClick = new LoaderObserver(this, 9);
            viewHolder = new SettlementViewHolder(view, iClick);
        } else
        {
            view = androidx.compose.foundation.gestures.b.a(viewgroup, 0x7f0d0183, viewgroup, false);
            viewHolder = new HeaderViewHolder(view);
        }
        return ((RecyclerView.ViewHolder) (viewHolder));
    }
}

/*
 * Shows pending settlements in a RecyclerView. The constructor copies the non-null models into the
 * adapter's own list. onCreateViewHolder inflates a row, caches its views in a
 * PendingSettlementViewHolder and routes row clicks through a weak reference to the listener.
 * onBindViewHolder then fills those views from the model at that position. Amounts are shown
 * through the DecimalFormat the caller supplies, and colors come from strings in each model.
 */
package app.home.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.ui.settlements.PendingSettlementsListener;
import app.ui.settlements.models.PendingSettlementModel;

public final class SettlementAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Holds only PendingSettlementModel objects and is filled only in the constructor, so the item
     * count does not change after construction.
     */
    public final ArrayList items = new ArrayList();
    /**
     * The constructor assigns a PendingSettlementsListener to this field, so that type has to
     * implement ItemClickListener for the code to compile.
     */
    public final ItemClickListener listener;
    public final NumberFormat amountFormat;

    public interface ItemClickListener
    {
        void onItemClick();
    }

    public interface SettlementCallback
    {
        void showLoader();
        void hideLoader();
        void onItemsBound(boolean shouldVisible);
    }

    /**
     * Its view fields are set by onCreateViewHolder, not by its constructor, so a holder is usable
     * only after that method has filled it.
     */
    public final class PendingSettlementViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener
    {
        public WeakReference<ItemClickListener> listenerRef;
        public TextView statusText;
        public TextView dateText;
        public TextView timeText;
        public ImageView iconImage;
        public TextView titleText;
        public TextView descriptionText;
        public TextView amountText;
        public TextView labelText;
        public LinearLayout statusLayout;
        public LinearLayout statusBackgroundLayout;
        public ImageView secondaryIconImage;
        public View dividerView;
        public LinearLayout amountBackgroundLayout;


        public PendingSettlementViewHolder(View view)
        {
            super(view);
        }


        /**
         * The listener is reached through the weak reference set in onCreateViewHolder, and
         * onItemClick takes no arguments, so it is told only that some row was clicked.
         */
        @Override
        public final void onClick(View view)
        {
            ItemClickListener item = listenerRef.get();
            getAdapterPosition();
            item.onItemClick();
        }
    }



    /**
     * A null array gives an empty adapter, and null entries are skipped while order is kept. For
     * example, [a, null, b] gives two items, with a at position 0 and b at position 1.
     */
    public SettlementAdapter(Context context, PendingSettlementModel pendingSettlementData[], PendingSettlementsListener listener, DecimalFormat amountFormat)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        if (pendingSettlementData != null)
        {
            int settlementCount = pendingSettlementData.length;
            for (int i = 0; i < settlementCount; i++)
            {
                PendingSettlementModel model = pendingSettlementData[i];
                if (model != null)
                {
                    items.add(model);
                }
            }

        }
        this.amountFormat = amountFormat;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder creates only PendingSettlementViewHolder
        // instances.
        PendingSettlementViewHolder pendingSettlementViewHolder = (PendingSettlementViewHolder) holder;
        PendingSettlementModel settlement = (PendingSettlementModel) items.get(position);
        // A title or icon URL that fails isValidText leaves its view untouched, so the view keeps
        // whatever it last showed.
        if (StringUtils2.isValidText(settlement.getTitle()))
        {
            pendingSettlementViewHolder.titleText.setText(settlement.getTitle());
        }
        if (StringUtils2.isValidText(settlement.getIconUrl()))
        {
            RequestManager requestManager = Glide.with(context);
            String icon_url = settlement.getIconUrl();
            requestManager.load(icon_url).into(pendingSettlementViewHolder.iconImage);
        }
        // The label is cleared first, so a row without a label does not show an earlier one. It is
        // set only when the description is also valid; a label "Ref" gives "Ref: ".
        pendingSettlementViewHolder.labelText.setText("");
        if (StringUtils2.isValidText(settlement.getDescription()))
        {
            if (StringUtils2.isValidText(settlement.getLabel()))
            {
                StringBuilder labelBuilder = new StringBuilder();
                String label = settlement.getLabel();
                String labelWithSeparator = labelBuilder.append(label).append(": ").toString();
                pendingSettlementViewHolder.labelText.setText(labelWithSeparator);
            }
            pendingSettlementViewHolder.descriptionText.setText(settlement.getDescription());
        }
        // The amount, divider and background colors go through Color.parseColor, which throws
        // IllegalArgumentException on an unparsable string. Nothing here catches it, so such a
        // value ends the bind with an exception.
        if (StringUtils2.isValidText(settlement.getAmount()))
        {
            int amount_text_color = Color.parseColor(settlement.getAmountTextColor());
            pendingSettlementViewHolder.amountText.setTextColor(amount_text_color);
            int divider_color = Color.parseColor(settlement.getDividerColor());
            pendingSettlementViewHolder.dividerView.setBackgroundColor(divider_color);
            // The amount string must parse with Double.parseDouble, for example "250.5" becomes
            // 250.5. A non-numeric string throws NumberFormatException here. The value is then
            // shown through the DecimalFormat supplied by the caller.
            double amount = Double.parseDouble(settlement.getAmount());
            String formattedAmount = amountFormat.format(amount);
            pendingSettlementViewHolder.amountText.setText(formattedAmount);
            int amount_bg_color = Color.parseColor(settlement.getAmountBgColor());
            pendingSettlementViewHolder.amountBackgroundLayout.setBackgroundColor(amount_bg_color);
        }
        // The date and the time come from the same timestamp, formatted by
        // HelperUtils.formatPreviousDay with two patterns. Any exception is swallowed, and both
        // text views then keep their current text.
        try
        {
            TextView dateTextView = pendingSettlementViewHolder.dateText;
            long timestamp = settlement.getTimestamp();
            String formattedDate = HelperUtils.formatPreviousDay(timestamp, "dd MMM ''yy");
            dateTextView.setText(formattedDate);
            TextView timeTextView = pendingSettlementViewHolder.timeText;
            long timeTimestamp = settlement.getTimestamp();
            String formattedTime = HelperUtils.formatPreviousDay(timeTimestamp, "hh:mm aa");
            timeTextView.setText(formattedTime);
        }
        catch(Exception exception)
        {
        }
        // Both branches set visibility explicitly. A recycled holder therefore never keeps the previous row's status visibility.
        if (!StringUtils2.isValidText(settlement.getStatus()))
        {
            pendingSettlementViewHolder.statusLayout.setVisibility(View.GONE);
        } else
        {
            // Status colors are parsed only when a status is present, and they throw the same way
            // as the amount colors if they cannot be parsed.
            int status_text_color = Color.parseColor(settlement.getStatusTextColor());
            pendingSettlementViewHolder.statusText.setTextColor(status_text_color);
            pendingSettlementViewHolder.statusLayout.setVisibility(View.VISIBLE);
            pendingSettlementViewHolder.statusText.setText(settlement.getStatus());
            int status_bg_color = Color.parseColor(settlement.getStatusBgColor());
            pendingSettlementViewHolder.statusBackgroundLayout.setBackgroundColor(status_bg_color);
        }
        // The secondary icon is loaded only for a valid URL; otherwise the image view is left as
        // it was.
        if (StringUtils2.isValidText(settlement.getSecondaryIconUrl()))
        {
            RequestManager secondaryRequestManager = Glide.with(context);
            String secondary_icon_url = settlement.getSecondaryIconUrl();
            secondaryRequestManager.load(secondary_icon_url).into(pendingSettlementViewHolder.secondaryIconImage);
        }
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int type)
    {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row take layout params from it.
        View view = inflater.inflate(0x7f0d021f, viewgroup, false);
        PendingSettlementViewHolder pendingSettlementViewHolder = new PendingSettlementViewHolder(view);
        ItemClickListener item = listener;
        // Each holder gets its own weak reference to the shared listener, so holders do not keep
        // the listener reachable by themselves.
        WeakReference<ItemClickListener> weakreference = new WeakReference<>(item);
        pendingSettlementViewHolder.listenerRef = weakreference;
        pendingSettlementViewHolder.dateText = view.findViewById(0x7f0a08ba);
        pendingSettlementViewHolder.iconImage = view.findViewById(0x7f0a00f5);
        pendingSettlementViewHolder.amountText = view.findViewById(0x7f0a08b7);
        pendingSettlementViewHolder.descriptionText = view.findViewById(0x7f0a0ab4);
        pendingSettlementViewHolder.timeText = view.findViewById(0x7f0a08c5);
        pendingSettlementViewHolder.titleText = view.findViewById(0x7f0a08b3);
        pendingSettlementViewHolder.statusText = view.findViewById(0x7f0a08c0);
        pendingSettlementViewHolder.statusLayout = view.findViewById(0x7f0a0787);
        pendingSettlementViewHolder.secondaryIconImage = view.findViewById(0x7f0a009d);
        pendingSettlementViewHolder.statusBackgroundLayout = view.findViewById(0x7f0a0939);
        pendingSettlementViewHolder.dividerView = view.findViewById(0x7f0a08c1);
        pendingSettlementViewHolder.amountBackgroundLayout = view.findViewById(0x7f0a0785);
        pendingSettlementViewHolder.labelText = view.findViewById(0x7f0a0ab5);
        // The whole row is clickable, and clicks go to the holder's onClick.
        view.setOnClickListener(pendingSettlementViewHolder);
        return pendingSettlementViewHolder;
    }
}

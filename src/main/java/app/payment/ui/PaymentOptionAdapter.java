/*
 * Renders payment options either as balance rows or as rows holding a nested grid of suggested
 * apps, and tracks the chosen option through selectedIndex and each option's isSelected flag.
 * getItemViewType picks the layout and holder class, then onBindViewHolder colours the selected
 * row and reports validity through enableCallback; balance rows compare their balance with
 * minAmount. selectOption moves the selection, then either runs onCloseCallback or refreshes the
 * two affected rows, and logs an analytics event. Nested app adapters are built lazily per
 * position and cached in nestedAdapters.
 */
package app.payment.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.compose.ui.graphics.colorspace.m_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickRouter;
import app.lifecycle.ThemeResources;
import app.requestmoney.listeners.ViewClickRouter;
import app.sendmoney.callbacks.ValidityCallback;

import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption;
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app2.R;

import java.util.HashMap;
import java.util.List;

public final class PaymentOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<PaymentOption> options;
    /**
     * One slot per option, filled the first time a suggestion row binds while selected; sized once
     * in the constructor, so it matches options only while that list keeps its size.
     */
    public final AppListAdapter[] nestedAdapters;
    /**
     * Starts at 0 and is moved by the constructor to the first option already flagged selected.
     */
    public int selectedIndex = 0;
    public int lastSelectedIndex = 0;
    /**
     * When set, selection changes run it in place of the two row refreshes.
     */
    public final Runnable onCloseCallback;
    public final ValidityCallback enableCallback;
    /**
     * Threshold each balance row's balance is compared against; a selected row below it reports
     * invalid.
     */
    public final float minAmount;


    public final class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        public final PaymentOptionAdapter owner = PaymentOptionAdapter.this;

        public final RadioButton radioButton;
        public final TextView titleText;
        public final TextView balanceText;
        public final TextView hintText;
        public final View itemView;

        public PaymentOptionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            radioButton = itemView.findViewById(R.id.payments_option_radio_btn);
            // One router instance serves both the radio button and the title, so a tap on either
            // goes through the same handler.
            ViewClickRouter v = new ViewClickRouter(this, 2);
            radioButton.setOnClickListener(v);
            titleText = itemView.findViewById(R.id.payments_option_type);
            titleText.setOnClickListener(v);
            balanceText = itemView.findViewById(R.id.payments_option_balance);
            hintText = itemView.findViewById(R.id.payments_option_hint);
        }
    }

    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public static final int FLAGS = 0;
        public final PaymentOptionAdapter owner = PaymentOptionAdapter.this;
        public final RadioButton radioButton;
        public final TextView titleText;
        public final View itemView;
        public final RecyclerView nestedList;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            radioButton = itemView.findViewById(R.id.payments_option_radio_btn);
            ClickRouter v = new ClickRouter(this, 3);
            radioButton.setOnClickListener(v);
            titleText = itemView.findViewById(R.id.payments_option_type);
            titleText.setOnClickListener(v);
            nestedList = itemView.findViewById(R.id.suggested_apps);
        }
    }

    /**
     * The previous flag is cleared before the new one is set, so selecting the current option
     * keeps it selected: with prev = 2 and position = 2, index 2 is set false and then true.
     */
    public static void selectOption(PaymentOptionAdapter optionsAdapter, int position) {
        int prevIdx = optionsAdapter.selectedIndex;
        optionsAdapter.selectedIndex = position;
        optionsAdapter.options.get(prevIdx).isSelected = false;
        optionsAdapter.options.get(optionsAdapter.selectedIndex).isSelected = true;
        // With a callback present, notifyItemChanged is not called, so the rows are not redrawn
        // here.
        if(optionsAdapter.onCloseCallback != null) {
            optionsAdapter.onCloseCallback.run();
        } else {
            optionsAdapter.notifyItemChanged(prevIdx);
            optionsAdapter.notifyItemChanged(optionsAdapter.selectedIndex);
        }
        HashMap<String,Object> paymentOptionMap = new HashMap<>();
        // The event carries the name and type of the newly selected option, read after
        // selectedIndex was updated.
        paymentOptionMap.put("payment_option_name", optionsAdapter.options.get(optionsAdapter.selectedIndex).getName());
        paymentOptionMap.put("payment_option_type", optionsAdapter.options.get(optionsAdapter.selectedIndex).getType());
        BPAnalyticsHelper.getInstance().trackEventWithNfcSupport("sm_payment_option_selected", paymentOptionMap);
    }

    @Override
    public int getItemViewType(int position) {
        // Options with suggested apps use their own layout
        if(this.options.get(position).getSuggestionIntent() != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes from options that have a suggestion intent; any other value gets the
        // balance-row layout.
        if(viewType == 1) {
            return new SuggestionViewHolder(androidx.compose.foundation.gestures.b.a(parent, R.layout.send_payment_option_4, parent, false));
        }
        return new PaymentOptionViewHolder(androidx.compose.foundation.gestures.b.a(parent, R.layout.send_payment_option_3, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class mirrors the view type, so the cast in the else branch only ever sees
        // suggestion holders.
        if(holder instanceof PaymentOptionViewHolder) {
            PaymentOptionViewHolder holder_ = (PaymentOptionViewHolder) holder;
            holder_.titleText.setText(options.get(position).getName());
            View itemView = holder_.itemView;
            // The label is the balance string resource, a space, and the formatted balance.
            String bal = itemView.getContext().getString(R.string.balance_amount) + " "
                    + CurrencyFormatter
                    .formatAmount(this.options
                            .get(position).getBalance());
            holder_.balanceText.setText(bal);
            if(options.get(position).isSelected) {
                holder_.balanceText.setTextColor(ThemeResources.ColorResolver.getColor(itemView.getContext(), R.color.carbon_green));
                holder_.titleText.setTextColor(ThemeResources.ColorResolver.getColor(itemView.getContext(),
                        R.color.carbon_green));
            } else {
                holder_.balanceText.setTextColor(ThemeResources.ColorResolver.getColor(itemView.getContext(),
                        R.color.blue_gray));
                holder_.titleText.setTextColor(ThemeResources.ColorResolver.getColor(itemView.getContext(),
                        R.color.blue_gray));
            }
            holder_.radioButton.setChecked(options.get(position).isSelected);
            // With minAmount 500, a balance of 499.5 shows the hint and a selected row reports
            // false, while 500 hides it and reports true; only the selected row calls the
            // callback, so binding unselected rows never overrides its result.
            if(options.get(position).getBalance().floatValue() >= minAmount) {
                holder_.hintText.setVisibility(View.GONE);
                if(enableCallback != null && options.get(position).isSelected) {
                    enableCallback.onValidityChanged(true);
                }
            } else {
                holder_.hintText.setVisibility(View.VISIBLE);
                if(enableCallback != null && options.get(position).isSelected) {
                    enableCallback.onValidityChanged(false);
                }
            }
        } else {
            SuggestionViewHolder holder_ = (SuggestionViewHolder) holder;
            holder_.titleText.setText(options.get(position).getName());
            holder_.radioButton.setChecked(options.get(position).isSelected);
            if(options.get(position).isSelected) {
                holder_.nestedList.setVisibility(View.VISIBLE);
                View itemView = holder_.itemView;
                // A fresh four-column grid manager is set on every bind of a selected row.
                holder_.nestedList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));

                AppListAdapter adpt = nestedAdapters[position];
                // The cached adapter is reused so its selection flags survive rebinding and
                // scrolling.
                if(adpt == null) {
                    adpt = new AppListAdapter(this.options.get(position).getSuggestionIntent(),
                            new m_2(this, 6));
                    nestedAdapters[position] = adpt;
                }
                // Always true here, since this branch runs only for a selected option.
                adpt.showChecks = options.get(position).isSelected;
                holder_.nestedList.setAdapter(adpt);
                holder_.titleText.setTextColor(ThemeResources.ColorResolver.getColor(itemView.getContext(),
                        R.color.carbon_green));
                // A selected suggestion row always reports valid; no balance check applies to it.
                if(enableCallback != null) {
                    enableCallback.onValidityChanged(true);
                }
            } else {
                // An unselected suggestion row hides its grid and leaves the validity callback
                // untouched.
                holder_.nestedList.setVisibility(View.GONE);
                View itemView = holder_.itemView;
                holder_.titleText.setTextColor(ThemeResources.ColorResolver.getColor(itemView.getContext(),
                        R.color.blue_gray));
            }
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public PaymentOptionAdapter(List<PaymentOption> paymentOptions, float amount, androidx.room.a_2 onCloseCallback, ValidityCallback iEnableCallback) {
        super();
        this.options = paymentOptions;
        this.minAmount = amount;
        // Sized to the option list at construction, matching getItemCount.
        this.nestedAdapters = new AppListAdapter[options.size()];
        // The first flagged option wins; if none is flagged, selectedIndex stays 0.
        for(int i = 0; i < options.size(); i++) {
            if(options.get(i).isSelected) {
                selectedIndex = i;
                break;
            }
        }
        this.onCloseCallback = onCloseCallback;
        this.enableCallback = iEnableCallback;
    }
}

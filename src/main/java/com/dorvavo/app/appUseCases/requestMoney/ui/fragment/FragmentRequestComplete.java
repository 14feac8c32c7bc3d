/*
 * Shows the outcome of a money request from a TransactionDetails passed as the "RESPONSE_OBJECT"
 * argument: status icon and text, amount, contact, transaction id, message and date. The share and
 * WhatsApp buttons are visible only for a successful transaction and forward their taps to the
 * host activity through ShareListener. When the argument, its transaction or its user is missing,
 * the texts keep their layout values but the click handlers are still set.
 */
package com.dorvavo.app.appUseCases.requestMoney.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.constant.TransactionStatus;
import com.dorvavo.app.appUseCases.requestMoney.model.Transaction;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.appUseCases.requestMoney.model.CustomerDetails;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;

import java.util.Objects;

public class FragmentRequestComplete extends BaseFragment {
    public static final int DEFAULT_CODE = 0;

    public ImageView statusImage;
    public ImageView backImage;
    public ImageView shareImage;
    public ImageView whatsAppImage;
    public TextView titleText;
    public TextView nameText;
    public TextView phoneText;
    public TextView amountText;
    public TextView txnIdText;
    public TextView dateText;
    public TextView messageText;
    public TextView statusText;
    public TextView statusDescText;
    public ShareListener listener;
    public TransactionDetails response;

    /**
     * The host activity must implement this for the share and WhatsApp taps to reach it; onAttach
     * picks it up from the context.
     */
    public interface ShareListener {
        void checkPermissionAndShareInfo();

        void checkPermissionAndShareInfoOnWhatsApp();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (ShareListener.class.isInstance(context)) {
            listener = ShareListener.class.cast(context);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_complete, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("RESPONSE_OBJECT") != null) {
            response = (TransactionDetails) getArguments().getSerializable("RESPONSE_OBJECT");
        }

        statusImage = view.findViewById(R.id.image_status);
        backImage = view.findViewById(R.id.image_back);
        shareImage = view.findViewById(R.id.image_share);
        whatsAppImage = view.findViewById(R.id.image_whatsapp);

        dateText = view.findViewById(R.id.text_date);
        titleText = view.findViewById(R.id.title);
        txnIdText = view.findViewById(R.id.text_txnid);
        nameText = view.findViewById(R.id.text_name);
        amountText = view.findViewById(R.id.text_amount);
        phoneText = view.findViewById(R.id.text_phone);
        messageText = view.findViewById(R.id.text_message);

        statusText = view.findViewById(R.id.text_status);
        statusDescText = view.findViewById(R.id.text_status_desc);

        titleText.setText(getString(R.string.request_money_complete_title));


        if (response != null) {
            Transaction txn = response.getTxn();
            CustomerDetails user = response.getUser();

            if (txn != null && user != null) {
                // Statuses are compared as strings against TransactionStatus values, so
                // getTxn_status must be non-null. Any status other than success or pending is
                // shown as failed, and only success sets the description text.
                if (txn.getTxn_status().equals(TransactionStatus.SUCCESS.getVal())) {
                    statusText.setText(getResources().getString(R.string.text_success));
                    statusDescText.setText(getResources().getString(R.string.text_status_success));
                    statusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_request_success));
                    shareImage.setVisibility(View.VISIBLE);
                    whatsAppImage.setVisibility(View.VISIBLE);
                } else if (txn.getTxn_status().equals(TransactionStatus.PENDING.getVal())) {
                    statusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_clock));
                    statusText.setText(getResources().getString(R.string.text_pending));
                    shareImage.setVisibility(View.INVISIBLE);
                    whatsAppImage.setVisibility(View.INVISIBLE);
                } else {
                    statusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_failed));
                    statusText.setText(getResources().getString(R.string.text_failed));
                    shareImage.setVisibility(View.INVISIBLE);
                    whatsAppImage.setVisibility(View.INVISIBLE);
                }

                // R.string.stri is put before the amount formatted by
                // CurrencyFormatter.formatWholeAmount.
                amountText.setText(
                        getResources().getString(R.string.stri) + CurrencyFormatter.formatWholeAmount(txn.getAmount()));
                nameText.setText(user.getCustomer_name());
                txnIdText.setText(getResources().getString(R.string.transaction_id) + txn.getTxn_id());
                // Setting "" for a null or empty message clears any text the layout put there.
                if (txn.getMessage() != null && !TextUtils.isEmpty(txn.getMessage())) {
                    messageText.setText(txn.getMessage());
                } else {
                    messageText.setText("");
                }
                phoneText.setText(user.getCustomer_mobile());
                // The timestamp is in seconds and multiplied by 1000 for milliseconds, e.g. 90
                // becomes 90000; date and time are formatted separately and joined as "dd MMM yyyy
                // | hh:mm aa".
                String formatedDate = HelperUtils.formatPreviousDay(txn.getTimestamp() * 1000L, "dd MMM yyyy") + " | " + HelperUtils.formatPreviousDay(txn.getTimestamp() * 1000L, "hh:mm aa");
                dateText.setText(formatedDate);
            }
        }

        shareImage.setOnClickListener(v -> {
            listener.checkPermissionAndShareInfo();
        });

        whatsAppImage.setOnClickListener(v -> {
            listener.checkPermissionAndShareInfoOnWhatsApp();
        });
        backImage.setOnClickListener(v -> {
            Objects.requireNonNull(FragmentRequestComplete.this.getActivity()).onBackPressed();
        });
    }
}

/*
 * Lists payment options in a vertical RecyclerView and reports the chosen PaymentOption to the
 * caller's SendMoneyResultCallback. The dialog also implements that callback interface.
 * confirmSelection resolves the selected option and passes it to onResult, which forwards it to
 * the caller and then dismisses. isActionEnabled decides whether the confirm button is shown and
 * which callbacks the adapter receives.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.compose.ui.graphics.n0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.a_2;

import app.callbacks.CallbackAdapter;
import app.garroro.listeners.DispatchingClickListener;
import app.nach.callbacks.TaggedCallback;
import app.payment.ui.PaymentOptionAdapter;
import app.sendmoney.callbacks.SendMoneyResultCallback;
import app.ui.ClickDispatcher;
import common.MainThreadPoster;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption;

import java.util.List;

public class PaymentModeDialog extends Dialog implements SendMoneyResultCallback<PaymentOption> {

    public final SendMoneyResultCallback<PaymentOption> listener;
    public final PaymentOptionAdapter adapter;

    public static final int defaultMode = 0;

    public PaymentModeDialog(
            final Context context,
            final List<PaymentOption> paymentModes,
            final float amount,
            final SendMoneyResultCallback<PaymentOption> iPaymentModeSelected,
            final boolean isActionEnabled) {
        super(context);
        this.listener = iPaymentModeSelected;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_mode);
        setCancelable(false);

        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 3));
        Button confirmButton = findViewById(R.id.confirmBtn);
        confirmButton.setOnClickListener(v -> confirmSelection());

        Window window = getWindow();
        MainThreadPoster.post(window, new n0_2(this, 6)::execute);

        RecyclerView recyclerView = findViewById(R.id.paymentModeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Ensures a starting selection: with options A and B both unselected, A is marked selected
        // in the caller's own list. If B is already selected, the loop stops and nothing changes,
        // and an empty list is left untouched.
        boolean isPrimarySet = false;
        if (paymentModes.size() > 0) {
            for (PaymentOption option : paymentModes) {
                if (option.isSelected) {
                    isPrimarySet = true;
                    break;
                }
            }

            if (!isPrimarySet) {
                // set first payment option as primary if received model has none
                paymentModes.get(0).isSelected = true;
            }
        }

        PaymentOptionAdapter adapter = null;
        // With actions enabled, the button is shown and the adapter gets null as its third
        // argument; otherwise the button is hidden and the adapter receives an a_2 built from this
        // dialog plus a different callback wrapping the button.
        if (isActionEnabled) {
            confirmButton.setVisibility(View.VISIBLE);
            adapter = new PaymentOptionAdapter(paymentModes, amount, null, new CallbackAdapter(confirmButton, 7));
        } else {
            confirmButton.setVisibility(View.GONE);
            adapter = new PaymentOptionAdapter(paymentModes, amount, new a_2(this, 6), new TaggedCallback(confirmButton, 7));
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void confirmSelection() {
        PaymentOptionAdapter adapter = this.adapter;
        List<PaymentOption> options = adapter.options;
        // An option with a suggestion-intent array needs a sub-choice. An empty array shows a
        // toast and keeps the dialog open; otherwise the entry at lastSelectedIndex becomes
        // selectedPackage, e.g. an array of 3 with lastSelectedIndex 1 stores element 1.
        if (options.get(adapter.selectedIndex).getSuggestionIntent() != null) {
            if (options.get(adapter.selectedIndex).getSuggestionIntent().length == 0) {
                Toast.makeText(getContext(), "Select the payment mode.", Toast.LENGTH_LONG).show();
                return;
            }
            options.get(adapter.selectedIndex).selectedPackage = options.get(adapter.selectedIndex).getSuggestionIntent()[adapter.lastSelectedIndex];
        }

        onResult(options.get(adapter.selectedIndex));
    }

    @Override
    public void onResult(PaymentOption selection) {
        // The caller receives the selection before the dialog closes.
        listener.onResult(selection);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}

/*
 * Shows installed PSPs as a four-column grid in a full-screen dialog. The close button goes
 * through DialogClickListener case 0, which calls onDialogClosed and dismisses the dialog. The
 * action button goes through AdapterClickListener case 0, which calls onContinueClicked with
 * selectedPsp and dismisses the dialog. The back key and a send-money result also dismiss the
 * dialog, but they call neither listener method.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PspGridAdapter;

import app.feed.ui.ActionDispatcher;

import app.home.callbacks.HomeRefreshHandler;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption;

import app.sendmoney.callbacks.SendMoneyResultCallback;

import common.MainThreadPoster;

import java.util.ArrayList;

public final class PspSelectionDialog extends Dialog implements SendMoneyResultCallback {
    /**
     * Starts as the first installed PSP, and the action button reads it at click time.
     */
    public String selectedPsp;

    public static final int DEFAULT_POSITION = 0;

    public interface PspInteractionListener {
        void onContinueClicked(String selectedPsp);
        void onDialogClosed();
    }

    public PspSelectionDialog(Context context, ArrayList<String> installedPSPs, final PspInteractionListener pspInteractionListener) {
        super(context, R.style.DialogThemeFullScreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_psp_dialog);
        // setCancelable(false) stops outside taps from closing the dialog. The back key is handled
        // in onBackPressed below.
        setCancelable(false);
        View close = findViewById(R.id.close);
        close.setOnClickListener(new DialogClickListener(this, pspInteractionListener, 0));
        Button actionButton = findViewById(R.id.action);
        actionButton.setOnClickListener(new AdapterClickListener(this, pspInteractionListener, 0));
        MainThreadPoster.post(getWindow(), new ActionDispatcher(this, 9));
        // installedPSPs must have at least one entry, or get(0) throws IndexOutOfBoundsException.
        selectedPsp = installedPSPs.get(DEFAULT_POSITION);
        RecyclerView recyclerView = findViewById(R.id.price_view_list);
        // A span count of 4 means that, for example, six PSPs show as one row of four and one row
        // of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new PspGridAdapter(installedPSPs, new HomeRefreshHandler(this, installedPSPs)));
    }

    @Override
    public void onBackPressed() {
        // Closes the dialog without calling onDialogClosed, unlike the close button.
        dismiss();
    }

    @Override
    public void onResult(PaymentOption transferAccount) {
        dismiss();
    }
}

package orderqr;

import android.content.Context;
import android.view.View;

import com.dorvavo.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.permission.QrStep;
import app.ui.ActionClickListener2;
import app.ui.MultiClickListener;
import app.ui.handlers.NavigationClickListener;

/**
 * Asks to confirm cancelling the QR order; once the order is cancelled it offers downloading the
 * QR or going home.
 */
public final class CancelOrderDialog extends BottomSheetDialog {
    public static final int FLAG = 0;

    public interface Listener {
        void cancelQrOrder();

        void redirectTo(QrStep step);
    }

    /** The paywall's listener: the same two calls. */
    public interface CancelOrderDialogListener extends Listener {
    }

    public final Listener listener;
    public final View confirmGroup;
    public final View cancelledGroup;

    public CancelOrderDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_cancel_order);
        confirmGroup = findViewById(R.id.group_confirm_cancel);
        cancelledGroup = findViewById(R.id.group_order_cancelled);
        findViewById(R.id.button_cancel_order).setOnClickListener(v -> listener.cancelQrOrder());
        findViewById(R.id.button_keep_order).setOnClickListener(new MultiClickListener(this, 3));
        findViewById(R.id.button_download_qr).setOnClickListener(new NavigationClickListener(this, 3));
        findViewById(R.id.button_go_home).setOnClickListener(new ActionClickListener2(this, 2));
    }

    /**
     * true: the order is cancelled, and the next steps are shown; false: the order stays, and the
     * sheet closes.
     */
    public void setCancelResult(boolean cancelled) {
        if (cancelled) {
            confirmGroup.setVisibility(View.GONE);
            cancelledGroup.setVisibility(View.VISIBLE);
        } else {
            dismiss();
        }
    }
}

package app.settlement.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * Rows are added by SettlementRowBinder and dismissed via SettlementItemClickListener.
 */
public final class SettlementDialog extends Dialog {

    /**
     * Constructor for SettlementDialog with context
     *
     * @param context - Context
     */
    public SettlementDialog(Context context) {
        super(context);
    }
}

/*
 * Handles a click on one settlement action row: when the row's item has a non-empty deep link it
 * hands the position and item to ActivityQrTxnStlmt.onOptionSpendOnClicked and then dismisses the
 * dialog; rows with an empty deep link ignore clicks and leave the dialog open.
 */
package app.settlement.ui;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.o_2;

import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt;

import app.model.settlement.ActionItem;

public final class SettlementItemClickListener implements android.view.View.OnClickListener {
    public final SettlementDialog dialog;
    public final ActionItem item;
    public final o_2 host;
    public final int position;
    public SettlementItemClickListener(SettlementDialog dialog, ActionItem item, o_2 host, int position) {
        this.dialog = dialog;
        this.item = item;
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!item.getDeepLink().isEmpty()) {
            ActivityQrTxnStlmt.onOptionSpendOnClicked((ActivityQrTxnStlmt) host.b, position, item);
            dialog.dismiss();
        }
    }
}

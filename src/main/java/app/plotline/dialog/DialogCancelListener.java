/*
 * Cancel listener that reports a cancelled modal sheet through the dialog's cancelCallback. It
 * passes the campaign id, nulls for the other details, and the flags false and true.
 */
package app.plotline.dialog;

import android.content.DialogInterface;

import so.plotline.insights.CampaignLauncher;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ModalSheetDialog dialog;

    public DialogCancelListener(ModalSheetDialog modalDialog) {
        dialog = modalDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ModalSheetDialog modalDialog = dialog;
        CampaignLauncher.ActionListener callback = modalDialog.cancelCallback;
        // Both cancelCallback and campaign are read when the cancel happens; with no callback set,
        // the cancel goes unreported.
        if (callback != null) {
            callback.handleAction(modalDialog.campaign.campaignId, null, null, null, false, true, null);
        }
    }
}

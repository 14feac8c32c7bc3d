package modal;

import android.content.DialogInterface;

import so.plotline.insights.CampaignLauncher;

/**
 * Forwards a cancel of the modal, such as back press or outside touch, to its action listener,
 * tagged with the campaign id.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ViewBoundsTracker dialog;

    public DialogCancelListener(ViewBoundsTracker dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CampaignLauncher.ActionListener listener = dialog.actionListener;
        if (listener != null) {
            listener.handleAction(dialog.campaign.campaignId, null, null, null, false, true, null);
        }
    }
}

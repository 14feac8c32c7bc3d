package fullpage;

import android.content.DialogInterface;

/** Tells the full page's action listener that the user cancelled it (back press). */
public final class FullPageCancelListener implements DialogInterface.OnCancelListener {
    public final FullPageDialog dialog;

    public FullPageCancelListener(FullPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (dialog.actionListener != null) {
            dialog.actionListener.handleAction(dialog.campaign.campaignId, null, null, null, false, true, null);
        }
    }
}

package androidx.compose.ui.platform;

import model.CampaignData;
import so.plotline.insights.CampaignLauncher;

/** Closes a campaign's dialog once its time (delaySeconds) is up, if it still shows. */
public final class CampaignDialogTimeout implements Runnable {
    public final Object target;
    public final int kind;

    public CampaignDialogTimeout(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CampaignLauncher.DialogHandle dialog = CampaignLauncher.getInstance().dialog;
        if (dialog != null && dialog.isShowing()) dialog.performAction(((CampaignData) target).campaignId, false, true);
    }
}

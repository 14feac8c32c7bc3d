package video;

import android.content.DialogInterface;

import model.CampaignData;
import so.plotline.insights.CampaignLauncher;

/** Tells the action listener that the user cancelled a picture-in-picture video's dialog. */
public final class DismissListener implements DialogInterface.OnCancelListener {
    public final CampaignLauncher.ActionListener listener;
    public final CampaignData campaign;

    public DismissListener(CampaignLauncher.ActionListener listener, CampaignData campaign) {
        this.listener = listener;
        this.campaign = campaign;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (listener != null) listener.handleAction(campaign.campaignId, null, null, null, false, true, null);
    }
}

package video;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.video.DraggableDialog;
import model.ButtonAction;
import model.CampaignData;
import so.plotline.insights.CampaignLauncher;

/** On a confirmed single tap on a picture-in-picture video, runs the action of its element (cfg). */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DraggableDialog dialog;
    public final CampaignLauncher.ActionListener listener;
    public final CampaignData campaign;

    public GestureListener(DraggableDialog dialog, CampaignLauncher.ActionListener listener, CampaignData campaign) {
        this.dialog = dialog;
        this.listener = listener;
        this.campaign = campaign;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        ButtonAction action = dialog.cfg;
        if (action != null && listener != null) {
            listener.handleAction(campaign.id, action.type, action.value, action.target, true, true, action.data);
        }
        return true;
    }
}

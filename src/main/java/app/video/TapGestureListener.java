/*
 * Turns a confirmed single tap on a campaign element into its first child's action, sent to the
 * owner's action listener with both flags true. Every tap is consumed, even when nothing is sent.
 */
package app.video;

import android.view.GestureDetector;
import android.view.MotionEvent;

import model.ButtonAction;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VisibilityToggle owner;

    public TapGestureListener(VisibilityToggle owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        VisibilityToggle toggle = this.owner;
        // With no children there is no action to send; children itself must not be null.
        if (toggle.element.children.size() == 0) {
            return true;
        }

        ButtonAction action = toggle.element.children.get(0).action;
        so.plotline.insights.CampaignLauncher.ActionListener listener = toggle.actionListener;
        if (listener != null) {
            listener.handleAction(toggle.campaign.id,
                    action.type, action.value, action.target, true, true, action.data);
        }
        return true;
    }
}

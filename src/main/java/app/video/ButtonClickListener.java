/*
 * Forwards a button click to the action listener as the campaign's id plus the button's action
 * type, value, target and data, with the flags true and false. A null listener makes the click a
 * no-op.
 */
package app.video;

import android.view.View;

import model.ButtonAction;
import model.ButtonElement;
import model.CampaignData;

public final class ButtonClickListener implements View.OnClickListener {

    public final so.plotline.insights.CampaignLauncher.ActionListener activityListener;
    public final CampaignData parent;
    public final ButtonElement element;

    public ButtonClickListener(so.plotline.insights.CampaignLauncher.ActionListener listener, CampaignData parent, ButtonElement element) {
        this.activityListener = listener;
        this.parent = parent;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        so.plotline.insights.CampaignLauncher.ActionListener listener = this.activityListener;
        if (listener != null) {
            String pageId = parent.id;
            // The action is read at click time, so a change to element.action after construction
            // is picked up; it must be non-null when a listener is set.
            ButtonAction action = element.action;
            listener.handleAction(pageId, action.type, action.value, action.target, true, false, action.data);
        }
    }
}

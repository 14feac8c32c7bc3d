package actions;

import android.view.View;

import model.ButtonAction;
import model.ButtonElement;
import model.CampaignData;
import so.plotline.insights.CampaignLauncher;

/**
 * A widget campaign's card (kind 1, the only one used): runs the card's widget action (its
 * actionType and actionValue) through the listener, like a button's click.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final int kind;
    public final CampaignLauncher.ActionListener listener;
    public final CampaignData campaign;
    public final ButtonElement element;

    public WidgetClickListener(int kind, CampaignLauncher.ActionListener listener, CampaignData campaign, ButtonElement element) {
        this.kind = kind;
        this.listener = listener;
        this.campaign = campaign;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            ButtonAction action = element.action;
            listener.handleAction(campaign.id, action.actionType, action.actionValue, action.target, true, false, action.data);
        }
    }
}

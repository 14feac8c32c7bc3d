/*
 * Routes clicks that need two objects: the id picks a case, and target and argument are cast to
 * that case's types without checks. Case 0 is the action button of PspSelectionDialog. It passes
 * the dialog's current selection to the listener and then dismisses the dialog. Case 2 and case 1
 * hand off to widget and adapter handlers, and any other id forwards a campaign action.
 */
package app.dialogs;

import android.view.View;

import com.dorvavo.app2.appUseCases.notification.adapter.InboxMessageAdapter;
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData;
import com.dorvavo.widgets.views.MilestoneEligibilityWidget;

import model.CampaignData;

/** Shared click listener; the id picks which target and argument the click is routed to. */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;
    public final Object argument;

    public AdapterClickListener(Object target, Object argument, int id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PspSelectionDialog dialog = (PspSelectionDialog) obj2;
                ((PspSelectionDialog.PspInteractionListener) obj).onContinueClicked(dialog.selectedPsp);
                dialog.dismiss();
                return;
            case 1:
                InboxMessageAdapter.onDeleteClick((InboxMessageAdapter.InboxMessageViewHolder) obj2, (InboxMessageAdapter) obj, view);
                return;
            case 2:
                MilestoneEligibilityWidget.onEnrolledActionClick((MilestoneEligibilityWidget) obj2, (MilestoneEligibilityWidgetData) obj, view);
                return;
            default:
                so.plotline.insights.CampaignLauncher.ActionListener actionListener = (so.plotline.insights.CampaignLauncher.ActionListener) obj2;
                CampaignData campaignData = (CampaignData) obj;
                // A null action listener makes the click a no-op. campaignData is only
                // dereferenced inside this check.
                if (actionListener != null) {
                    actionListener.handleAction(campaignData.action, null, null, null, true, true, null);
                    return;
                }
                return;
        }
    }
}

/*
 * Routes a click to one of three actions chosen by caseIndex, using two untyped objects whose real
 * types depend on that index. Index 0 dismisses a SendMoneyDialog and moves the ActivitySendMoney
 * found in the second object's b field to the mobile payment tab. Index 1 forwards to the
 * appointment widget's tap handler, and every other index launches a campaign action. The creator
 * must pair each index with matching objects, or the casts in onClick throw ClassCastException.
 */
package app.dialogs2;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.q_2;

import model.CampaignData;
import app.payment.model.PaymentMethod;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.widgets.models.AppointmentWidgetData;
import com.dorvavo.widgets.views.AppointmentWidget;

public final class AppointmentClickListener implements View.OnClickListener {
    public final Object first;  // SendMoneyDialog, AppointmentWidgetData or so.plotline.insights.CampaignLauncher.ActionListener
    public final Object second;  // q_2, AppointmentWidget or CampaignData
    /**
     * Picks the branch in onClick; any value other than 0 or 1, including a negative one, takes
     * the campaign branch.
     */
    public final int caseIndex;

    public AppointmentClickListener(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                SendMoneyDialog dialog = (SendMoneyDialog) first;
                q_2 activityHolder = (q_2) second;
                dialog.dismiss();
                ActivitySendMoney.selectPaymentModeTab((ActivitySendMoney) activityHolder.b, PaymentMethod.MOBILE);
                break;
            }

            case 1: {
                AppointmentWidgetData data = (AppointmentWidgetData) first;
                AppointmentWidget widget = (AppointmentWidget) second;
                AppointmentWidget.onTapListener(data, widget, v);
                break;
            }

            default: {
                so.plotline.insights.CampaignLauncher.ActionListener listener = (so.plotline.insights.CampaignLauncher.ActionListener) first;
                CampaignData data = (CampaignData) second;
                listener.handleAction(data.campaignId, null, null, null, true, true, null);
                break;
            }
        }
    }
}

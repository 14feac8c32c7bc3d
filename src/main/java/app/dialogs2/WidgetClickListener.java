/*
 * Click handler whose caseIndex picks one of three actions on two untyped objects. Index 0
 * dismisses a SendMoneyDialog and moves the ActivitySendMoney in the second object's b field to
 * the UPI payment tab. Index 1 hands an information item and a listener to InformationMessageVH's
 * CTA binding, and every other index forwards to the announcement widget's tap handler. The
 * SendMoneyDialog branches of the three listeners in this package differ only in the tab they
 * select: mobile, account or UPI.
 */
package app.dialogs2;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.q_2;

import app.payment.model.PaymentMethod;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean;
import com.dorvavo.app2.appUseCases.widgets.carousel.InformationMessageVH;
import com.dorvavo.widgets.models.AnnouncementWidgetData;
import com.dorvavo.widgets.views.AnnouncementWidget;

import app.dispatch3.ActionCallback;

public final class WidgetClickListener implements View.OnClickListener {

    public final Object first;  // SendMoneyDialog, BaseSubWidgetBean.InformationItemBean or AnnouncementWidgetData
    public final Object second; // q_2, ActionCallback or AnnouncementWidget
    public final int caseIndex;

    public WidgetClickListener(Object first, Object second, int caseIndex) {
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
                ActivitySendMoney.selectPaymentModeTab((ActivitySendMoney) activityHolder.b, PaymentMethod.UPI);
                break;
            }

            case 1: {
                BaseSubWidgetBean.InformationItemBean bean = (BaseSubWidgetBean.InformationItemBean) first;
                // In this branch the second object must be a Kotlin Function1, so whatever is
                // passed for index 1 has to implement that interface.
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) second;
                InformationMessageVH.bindCtaClick(bean, listener, v);
                break;
            }

            default: {
                AnnouncementWidgetData data = (AnnouncementWidgetData) first;
                AnnouncementWidget widget = (AnnouncementWidget) second;
                AnnouncementWidget.onTapListener(data, widget, v);
                break;
            }
        }
    }
}

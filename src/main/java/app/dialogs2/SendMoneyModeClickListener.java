/*
 * Click handler whose caseIndex chooses between two actions. Index 0 dismisses a SendMoneyDialog
 * and moves the ActivitySendMoney found in the target's b field to the account payment tab. Any
 * other index reports a settlement row's adapter position to an IntCallback.
 */
package app.dialogs2;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.SettlementViewHolder;
import app.payment.model.PaymentMethod;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;

public final class SendMoneyModeClickListener implements View.OnClickListener {
    public final Object holder;  // SendMoneyDialog or SettlementViewHolder
    public final Object target;  // q_2 holding the ActivitySendMoney, or IntCallback
    public final int caseIndex;

    public SendMoneyModeClickListener(Object holder, Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                SendMoneyDialog dialog = (SendMoneyDialog) holder;
                q_2 activityHolder = (q_2) target;
                dialog.dismiss();
                ActivitySendMoney.selectPaymentModeTab((ActivitySendMoney) activityHolder.b, PaymentMethod.ACCOUNT);
                break;
            }

            default: {
                // The holder is cast to SettlementViewHolder, so a holder of any other type throws
                // here.
                RecyclerView.ViewHolder viewHolder = (SettlementViewHolder) holder;
                IntCallback callback = (IntCallback) target;
                // skip holders that are no longer bound to an adapter position
                if (viewHolder.getAdapterPosition() > -1) {
                    callback.onItemClick(viewHolder.getAdapterPosition());
                }
                break;
            }
        }
    }
}

package app.ui.clicks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywallPayment;
import com.dorvavo.app.appUseCases.requestMoney.model.CustomerTransactionRef;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.helperPackages.devConsole.DialogEditApiUrl;
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean;
import com.dorvavo.app2.appUseCases.widgets.carousel.StoryViewHolder;
import com.dorvavo.widgets.models.BannerWidgetData;
import com.dorvavo.widgets.views.BannerWidget;

import app.requestmoney.TransactionListAdapter;
import app.views.DetailListener;

import paywall.PaywallPaymentStatus;

import kotlin.jvm.functions.Function1;

import prefs.PreferenceStore;

/**
 * One listener class shared by several screens. actionType picks the handler and fixes the types
 * that first and second must hold, because each case casts them without checking.
 */
public final class ClickActionDispatcher implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int actionType;

    public ClickActionDispatcher(Object first, Object second, int actionType) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                ActivityPaywallPayment.onSuccessDoneClick((PaywallPaymentStatus) first, (ActivityPaywallPayment) second, view);
                break;

            case 1:
                TransactionListAdapter.TransactionViewHolder viewHolder = (TransactionListAdapter.TransactionViewHolder) first;
                TransactionDetails transactionDetails = (TransactionDetails) second;
                TransactionListAdapter transactionListAdapter = viewHolder.adapter;
                DetailListener detailListener = transactionListAdapter.listener;
                // The reminder reference pairs the transaction's user id with its txn id, so
                // getUser() and getTxn() must both be non-null.
                CustomerTransactionRef customerTransactionRef = new CustomerTransactionRef(transactionDetails.getUser().getId(), transactionDetails.getTxn().getTxn_id());
                ((FragmentRequestMoney) detailListener).sendReminder2(customerTransactionRef);
                break;

            case 2:
                DialogEditApiUrl dialogEditApiUrl = (DialogEditApiUrl) first;
                Dialog dialog = (Dialog) second;
                // Fields are checked and saved one by one. A URL without a trailing "/" stops the
                // loop with a toast, so fields before it stay saved and the dialog stays open.
                for (int i = 0; i < dialogEditApiUrl.apiContainer.getChildCount(); i++) {
                    View v = dialogEditApiUrl.apiContainer.getChildAt(i);
                    if (v instanceof EditText) {
                        String url = ((EditText) v).getText().toString();
                        if (!url.endsWith("/")) {
                            Toast.makeText(dialogEditApiUrl.getContext(), "api url must end with /", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The key suffix is the view's tag, so every EditText in the container
                        // needs a String tag.
                        PreferenceStore.getInstance().putString("custom_api_url-" + (String) v.getTag(), ((EditText) v).getText().toString());
                    }

                }
                Toast.makeText(dialogEditApiUrl.getContext(), "saved api urls", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;

            case 3:
                com.dorvavo.app2.appUseCases.devconsole.DialogEditApiUrl.onSaveClick((com.dorvavo.app2.appUseCases.devconsole.DialogEditApiUrl) first, (Dialog) second, view);
                break;

            case 4:
                StoryViewHolder.onStoryClick((BaseSubWidgetBean.StoryItemBean) first, (Function1) second, view);
                break;

            // Any actionType other than 0 to 4 lands here, so a new action needs its own case
            // above.
            default:

                BannerWidget.onBannerClick((BannerWidgetData) first, (BannerWidget) second, view);


        }
    }

}

/*
 * Works like AdapterClickListener, with the same target, argument and id scheme and the same
 * unchecked casts. Case 0 is the close button of PspSelectionDialog: it calls onDialogClosed and
 * then dismisses the dialog. The other cases forward to a notification card handler, a PSP item
 * handler, or, for any other id, a survey submit handler that gets a Datum and the hosting Dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.dorvavo.app2.appUseCases.notification.activity.NotificationTransactionAdapter;
import com.dorvavo.app2.websupport.psp.PspAdapter;
import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

/** Shared click listener; the id picks which target and argument the click is routed to. */
public final class DialogClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Object argument;

    public DialogClickListener(Object target, Object argument, int id) {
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
                PspSelectionDialog.PspInteractionListener listener = (PspSelectionDialog.PspInteractionListener) obj;
                dialog.getClass();
                // The listener is notified before dismissal, so it still sees the dialog while it
                // handles the close.
                listener.onDialogClosed();
                dialog.dismiss();
                return;
            case 1:
                NotificationTransactionAdapter.onCardClick((NotificationTransactionAdapter.NotificationTransactionViewHolder) obj2, (NotificationTransactionAdapter) obj, view);
                return;
            case 2:
                PspAdapter.onItemClick((PspAdapter.PspHolder) obj2, (PspAdapter) obj, view);
                return;
            default:
                SurveyFormDialog.onSubmitClick((Datum) obj2, (Dialog) obj, view);
                return;
        }
    }
}

/*
 * A plain Dialog with no content of its own, which the payment-tab click listeners dismiss.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;

public class SendMoneyDialog extends Dialog {

    public static final int defaultMode = 0;

    public SendMoneyDialog(Context context) {
        super(context);
    }

}

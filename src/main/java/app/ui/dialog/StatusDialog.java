/*
 * Dialog exposing lazily held title, message and two button views plus a positive and a negative
 * action as public fields for callers to set; onCreate only delegates to Dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import callbacks.StatusDialogListener;
import dialogs.DialogAction;

import lazy.LazyValue;

public final class StatusDialog extends Dialog {
    public static final int NO_FLAG = 0;

    public LazyValue<TextView> titleView;
    public LazyValue<TextView> messageView;
    public LazyValue<Button> positiveButton;
    public LazyValue<Button> negativeButton;


    /**
     * The positive and negative actions use different types, so they are invoked through different
     * interfaces.
     */
    public StatusDialogListener positiveAction;
    public DialogAction negativeAction;

    public StatusDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}

package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import callbacks.StatusDialogListener;
import dialogs.DialogAction;

import lazy.LazyValue;

/**
 * Views are held as LazyValue fields and button actions are assigned from outside. onCreate only
 * calls the superclass.
 */
public final class StatusDialog extends Dialog {
    public static final int NO_FLAG = 0;

    public LazyValue<TextView> lTitleTv;
    public LazyValue<TextView> lMessageTv;
    public LazyValue<Button> lYesButton;
    public LazyValue<Button> lNoButton;


    public StatusDialogListener onYesAction;
    public DialogAction onNoAction;

    public StatusDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}

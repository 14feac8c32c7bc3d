package dialogactions;

import android.app.Dialog;
import android.widget.Button;

import androidx.lifecycle.ValueFactory;

import com.dorvavo.app.R;

/** Looks up the dialog's No button (kind 9: the status dialog of the settlement settings). */
public final class NegativeButtonProvider implements ValueFactory<Button> {
    public final Dialog dialog;
    public final int kind;

    public NegativeButtonProvider(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Button getValue() {
        return dialog.findViewById(R.id.btnNo);
    }
}

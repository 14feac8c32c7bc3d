package dialogbuttons;

import android.app.Dialog;
import android.widget.Button;

import androidx.lifecycle.ValueFactory;

import com.dorvavo.app.R;

/** Looks up the dialog's Yes button (kind 4: the status dialog of the settlement settings). */
public final class PositiveButtonProvider implements ValueFactory<Button> {
    public final Dialog dialog;
    public final int kind;

    public PositiveButtonProvider(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Button getValue() {
        return dialog.findViewById(R.id.btnYes);
    }
}

package dialogviews;

import android.app.Dialog;
import android.widget.TextView;

import androidx.lifecycle.ValueFactory;

import com.dorvavo.app.R;

/** Looks up the dialog's message view (kind 9: the status dialog of the settlement settings). */
public final class MessageViewProvider implements ValueFactory<TextView> {
    public final Dialog dialog;
    public final int kind;

    public MessageViewProvider(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public TextView getValue() {
        return dialog.findViewById(R.id.tv_message);
    }
}

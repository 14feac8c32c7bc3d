package app.agent;

import android.content.Context;
import android.widget.TextView;

import agentlisteners.DeleteAlertListener;
import app.ui.ViewClickListener;
import app.ui.MultiClickListener;
import app.ui.handlers.ActionClickListener;

import com.dorvavo.app.helperPackages.baseClasses.BaseDialog;

public final class RemoveAgentDialog extends BaseDialog {
    public static final int defaultFlag = 0;
    public final RemoveAgentListener listener;

    public interface RemoveAgentListener {
    }

    /**
     * The handler is stored as a RemoveAgentListener, so DeleteAlertListener must implement that
     * interface. The phone number is shown exactly as passed, without trimming to ten digits.
     */
    public RemoveAgentDialog(Context context, String phoneNumber, DeleteAlertListener listener) {
        super(context);
        setContentView(2131558682);
        applyBottomLayout();
        this.listener = listener;
        findViewById(2131362969).setOnClickListener(new ActionClickListener(this, 8));
        ((TextView) findViewById(2131363882)).setText(String.format("Are you sure to remove agent mobile number %s from Acme Pay", new Object[]{phoneNumber}));
        findViewById(2131362140).setOnClickListener(new ViewClickListener(this, 8));
        findViewById(2131362150).setOnClickListener(new MultiClickListener(this, 7));
    }
}

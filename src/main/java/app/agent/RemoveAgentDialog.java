package app.agent;

import android.content.Context;
import android.widget.TextView;

import agentlisteners.DeleteAlertListener;
import app.ui.ViewClickListener;
import app.ui.MultiClickListener;
import app.ui.handlers.ActionClickListener;

import com.dorvavo.app.R;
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
        setContentView(R.layout.dialog_remove_agent);
        applyBottomLayout();
        this.listener = listener;
        findViewById(R.id.view_499).setOnClickListener(new ActionClickListener(this, 8));
        ((TextView) findViewById(R.id.view_82a)).setText(String.format("Are you sure to remove agent mobile number %s from Acme Pay", new Object[]{phoneNumber}));
        findViewById(R.id.view_15c).setOnClickListener(new ViewClickListener(this, 8));
        findViewById(R.id.view_166).setOnClickListener(new MultiClickListener(this, 7));
    }
}

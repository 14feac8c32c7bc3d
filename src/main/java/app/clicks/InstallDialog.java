/*
 * Shows a dialog that cannot be cancelled; its install button, if the layout has one, runs the
 * supplied action and then closes the dialog through ClickRouter case 0.
 */
package app.clicks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.dorvavo.app.helperPackages.baseClasses.BaseDialog;

import com.dorvavo.app.R;

import handlers.ClickHandler;

public final class InstallDialog extends BaseDialog {
    /**
     * Read by ClickRouter case 0. A ClickHandler is stored here as a Runnable, so it must be a
     * Runnable type.
     */
    public final Runnable onInstall;

    public InstallDialog(Context context, final ClickHandler onInstallClicked) {
        super(context);
        this.onInstall = onInstallClicked;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_install_app);
        Button button = findViewById(R.id.btnBankTransfer);
        // With cancelling off, back and outside taps do not close the dialog.
        setCancelable(false);
        if (button != null) {
            button.setOnClickListener(new ClickRouter(this, 0));
        }
    }
}

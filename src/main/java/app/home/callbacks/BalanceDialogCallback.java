/*
 * Session listener behind the balance bottom sheet. When data is delivered it shows the dialog it
 * was built with. On a session error it requests config again and shows a retry message on the
 * fragment's root view.
 */
package app.home.callbacks;

import app.session.callback.SessionListener;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.config.ConfigRepository;
import app.cache.ErrorCategory;

public final class BalanceDialogCallback implements SessionListener {
    public final /* synthetic */ FragmentHome home;
    public final /* synthetic */ BottomSheetDialog balanceDialog;

    public /* synthetic */ BalanceDialogCallback(FragmentHome fragmentHome, BottomSheetDialog bottomSheetDialog) {
        this.home = fragmentHome;
        this.balanceDialog = bottomSheetDialog;
    }

    @Override // app.session.callback.SessionListener
    public final void onSessionEvent(ErrorCategory error) {
        ConfigRepository.fetchConfig(null, null);
        FragmentHome fragmentHome = this.home;
        fragmentHome.showMessage(fragmentHome.rootView, "Please try again after sometime...", false);
    }

    @Override // app.session.callback.SessionListener
    public final void deliver(Object data, ErrorCategory type) {
        BPConfigModel bPConfigModel = (BPConfigModel) data;
        // The dialog is shown only while the fragment has a context, so a result that arrives
        // after the fragment is detached shows nothing.
        if (this.home.getContext() != null) {
            this.balanceDialog.show();
        }
    }
}

package app.geo;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;
import com.dorvavo.app2.R;

import app.callback.ProgressView;
import app.views.AddressView;

public final class AddressPresenter extends LifecycleTaskQueue {

    public AddressView view;

    public AddressPresenter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * The view must be a FragmentOrderQrAddress, else ClassCastException. The current loader is
     * hidden first, then shown again with the retry message as its text.
     */
    public final void showRetryError() {
        final ProgressView view = this.view;
        view.hideLoader();
        ((FragmentOrderQrAddress) view).showLoader(DorvaVoApplication.appContext.getResources().getString(R.string.oops_something_went_wrong_retry));
    }
}

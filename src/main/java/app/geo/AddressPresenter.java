package app.geo;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;
import com.dorvavo.app2.R;

import app.callback.ProgressView;
import app.click.MultiClickListener;
import app.handler.ActionDispatcher;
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

    /** The form's submit: MultiClickListener kind 2 checks the extra field and sends the address. */
    public final void onSubmit(orderqr.QrAddressModel address) {
        new MultiClickListener(view, 2).onClick(null);
    }

    /** A complete PIN code: ActionDispatcher looks its city and state up. */
    public final void onLookupPincode(String pincode) {
        new ActionDispatcher(view, 0).onTextChanged(pincode);
    }
}

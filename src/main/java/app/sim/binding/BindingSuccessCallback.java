/*
 * Handles the reply to a SIM-binding request. It checks the Retrofit response, stores the request
 * id on the presenter, and then has the view send the binding SMS from the SIM slot given at
 * construction.
 */
package app.sim.binding;

import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseInitiateSimBinding;
import api.callback.ResultCallback;

import app.sim.ui.SimBindingView;

import retrofit2.Response;

public final class BindingSuccessCallback implements ResultCallback {

    public final SimBindingPresenter owner;

    public final int simSlot;

    public BindingSuccessCallback(final SimBindingPresenter manager, final int simSlot) {
        this.owner = manager;
        this.simSlot = simSlot;
    }

    @Override
    public final void onResult(final Object o) {
        final Response response = (Response) o;
        final SimBindingPresenter owner = this.owner;
        final SimBindingView view = owner.view;
        view.hideLoader();
        // The loader was just hidden, so a missing response, body or data becomes the back-only
        // error view.
        if (response == null || response.body() == null || ((ResponseInitiateSimBinding) response.body()).getData() == null) {
            view.showLoader(true, "error_view_with_back");
            return;
        }
        // Without a number or a hash nothing more happens: the loader stays hidden and no error
        // view is shown.
        if (((ResponseInitiateSimBinding) response.body()).getData().getNumber() == null || ((ResponseInitiateSimBinding) response.body()).getData().getHash() == null) {
            return;
        }
        // A null request id is stored as an empty string, so bindingId is not null after this
        // step.
        owner.bindingId = (((ResponseInitiateSimBinding) response.body()).getData().getRequestId() != null) ? ((ResponseInitiateSimBinding) response.body()).getData().getRequestId() : "";
        view.sendBindingSMS(((ResponseInitiateSimBinding) response.body()).getData().getNumber(), ((ResponseInitiateSimBinding) response.body()).getData().getContent(), this.simSlot);
    }
}

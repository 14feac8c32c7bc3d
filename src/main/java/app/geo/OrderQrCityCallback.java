package app.geo;

import api.callback.ResultCallback;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.PincodeLookupResponse;

import retrofit2.Response;

/**
 * The PIN code lookup's answer (kind 0): the loader hides, then the address screen takes the state
 * and city of a "success" reply, or shows its alert.
 */
public final class OrderQrCityCallback implements ResultCallback {
    public final AddressPresenter presenter;

    public OrderQrCityCallback(AddressPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        PincodeLookupResponse body = (PincodeLookupResponse) ((Response) result).body();
        presenter.view.hideLoader();
        boolean found = body != null && "success".equals(body.getResponse());
        ((FragmentOrderQrAddress) presenter.view).onPincodeResponse(found, body, body != null ? body.getAlertmsg() : null);
    }
}

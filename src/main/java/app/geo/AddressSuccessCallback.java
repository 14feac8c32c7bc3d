/*
 * Handles the reply to an address request for AddressPresenter. It hides the loader first. If the
 * HTTP call succeeded and the body reports success with data, it queues a kind-1 DeferredAction
 * with the response through runOrDefer; otherwise it shows the body's error message on the address
 * fragment. A failed HTTP call queues a kind-4 t instead.
 */
package app.geo;

import androidx.activity.t;

import app.callbacks3.DeferredAction;
import app.callback.ProgressView;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import api.response.ApiResponse;

import retrofit2.Response;

public final class AddressSuccessCallback implements ResultCallback {

    public final AddressPresenter presenter;

    public AddressSuccessCallback(final AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(final Object o) {
        final Response response = (Response) o;
        final AddressPresenter presenter = this.presenter;
        final ProgressView view = presenter.view;
        view.hideLoader();
        if (ResponseUtils.isSuccessful(response)) {
            // A body flagged as success but with null data and no valid error message leaves only
            // the loader hidden, with nothing shown.
            if (((ApiResponse) response.body()).isSuccess() && ((ApiResponse) response.body()).getData() != null) {
                presenter.runOrDefer(new DeferredAction(presenter, response, 1));
            } else if (((ApiResponse) response.body()).getError() != null
                    && StringUtils2.isValidText(((ApiResponse) response.body()).getError().getMessage())) {
                final String errorMessage = ((ApiResponse) response.body()).getError().getMessage();
                ((FragmentOrderQrAddress) view).showMessage(errorMessage, true, true);
            }
        } else {
            presenter.runOrDefer(new t(presenter, 4));
        }
    }
}

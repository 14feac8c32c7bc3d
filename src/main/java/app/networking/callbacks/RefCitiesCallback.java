/*
 * Handles the reference-cities response for the business-details presenter. It hides the loader,
 * passes the data of a "success" body to the view's onListLoaded, and otherwise shows the body's
 * alert message or the generic error string.
 */
package app.networking.callbacks;

import com.dorvavo.app.appUseCases.garroro.models.ResponseRefCities;
import api.callback.ResultCallback;
import com.dorvavo.app2.R;

import retrofit2.Response;

public final class RefCitiesCallback implements ResultCallback {
    public final BusinessDetailsPresenter presenter;

    public RefCitiesCallback(BusinessDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        Response value = (Response) result;
        presenter.view.hideLoader();

        try {
            if (value != null && value.body() != null) {
                if (((ResponseRefCities) value.body()).getResponse().equals("success")) {
                    presenter.view.onListLoaded(((ResponseRefCities) value.body()).getData());
                } else {
                    presenter.view.showMessage(presenter.rootView, ((ResponseRefCities) value.body()).getAlertmsg(), true);
                }
            } else {
                presenter.view.showMessage(presenter.rootView, presenter.rootView.getResources().getString(R.string.oops_something_went_wrong), true);
            }
        } catch (Exception e) {
            // Any exception in the checks or in the view callbacks, such as a body of another type
            // failing the cast, is shown as its message instead of leaving the callback.
            presenter.view.showMessage(presenter.rootView, e.getMessage(), true);
        }
    }
}

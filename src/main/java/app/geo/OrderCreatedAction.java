/*
 * Completes an order-QR creation from a response whose body has data. With redirectOnSuccess it
 * opens the paywall for the order ID and closes the activity; otherwise it sends the map
 * fragment's flow to the order status step.
 */
package app.geo;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderDeliveryInfo;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderQrResponse;
import com.dorvavo.app.helperPackages.utils.AppRouter;
import config.SdkState;
import app.permission.QrStep;

import retrofit2.Response;

public final class OrderCreatedAction implements Runnable {

    public final MapPresenter presenter;
    public final Response response;
    public final boolean redirectOnSuccess;

    public OrderCreatedAction(final MapPresenter presenter,
                              final Response response,
                              final boolean redirectOnSuccess) {
        this.presenter = presenter;
        this.response = response;
        this.redirectOnSuccess = redirectOnSuccess;
    }

    @Override
    public final void run() {
        final MapPresenter presenter = this.presenter;
        presenter.getClass();
        // The body and its data are assumed non-null; OrderQrMapSuccessCallback builds this action
        // only after checking both.
        final OrderDeliveryInfo orderDeliveryInfo = ((OrderQrResponse) response.body()).getData();
        final Boolean redirectOnSuccess = this.redirectOnSuccess;

        final FragmentOrderQrMap fragmentOrderQrMap = (FragmentOrderQrMap) presenter.view;
        fragmentOrderQrMap.getClass();

        if (redirectOnSuccess) {
            AppRouter.openPaywall(fragmentOrderQrMap.requireActivity(),
                    orderDeliveryInfo.getOrderID(),
                    SdkState.instance,
                    true);
            // SdkState.instance is passed to openPaywall before it is cleared, so these resets
            // must follow that call. Both flags are reset as well before the activity finishes.
            SdkState.instance = null;
            SdkState.isEnabled = false;
            SdkState.isReady = false;
            fragmentOrderQrMap.requireActivity().finish();
        } else {
            fragmentOrderQrMap.listener.redirectTo(QrStep.ORDER_STATUS);
        }
    }
}

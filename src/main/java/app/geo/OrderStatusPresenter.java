/*
 * Presenter for the order-status screen; the status callbacks read its view field and queue their
 * work through the inherited runOrDefer.
 */
package app.geo;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;
import com.dorvavo.app2.R;

import app.callback.ProgressView;
import app.views.StatusView;

public final class OrderStatusPresenter extends LifecycleTaskQueue {

    public StatusView view;

    public OrderStatusPresenter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * Hides the loader, then shows the retry text through showMessage with both flags true, where
     * MapPresenter puts the text in the loader instead. The view must be a FragmentOrderQrStatus.
     */
    public final void showRetryError() {
        ProgressView progressView = view;
        progressView.hideLoader();
        String string = DorvaVoApplication.appContext.getResources().getString(R.string.oops_something_went_wrong_retry);
        FragmentOrderQrStatus fragmentOrderQrStatus = (FragmentOrderQrStatus) progressView;
        fragmentOrderQrStatus.showMessage(string, true, true);
    }
}

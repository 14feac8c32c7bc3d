/*
 * Handles a refresh broadcast by reading the int array extra named apiCodes and calling the
 * matching refresh on the HomePresenter it was built with. With no codes it refreshes the pending
 * data and the card data. Otherwise each code is matched in turn: a code that matches none of the
 * branches is skipped, and a code listed twice runs its refresh twice.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import android.content.Context;
import android.content.Intent;

import com.dorvavo.app.appUseCases.home.broadcastReceiver.SilentRefreshReceiver;
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests;

import api.ApiCode;
import app.config.ConfigRepository;

/**
 * Refreshes the data named by the api codes of the received broadcast.
 */
public final class ApiRefreshReceiver extends SilentRefreshReceiver {

    public final HomePresenter presenter;

    public ApiRefreshReceiver(final HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final int[] apiCodes = intent.getIntArrayExtra("apiCodes");
        if (apiCodes == null || apiCodes.length == 0) {
            presenter.fetchPendingData();
            presenter.fetchBpModelCardData();
        } else {
            for (int i : apiCodes) {
                if (i == ApiCode.UserInfo.getApiCode()) {
                    presenter.loadUserData(false);
                } else if (i == ApiCode.UpiTransaction.getApiCode()) {
                    presenter.fetchPendingData();
                } else if (i == ApiCode.Settlements.getApiCode()) {
                    presenter.fetchRemoteData();
                } else if (i == ApiCode.BpCardDetails.getApiCode()) {
                    presenter.fetchBpModelCardData();
                } else if (i == ApiCode.DynamicMenus.getApiCode()) {
                    // Resets the presenter's failure tally before the reload.
                    // StaticDataResponseListener adds 2 or 4 to this tally per failure, so after
                    // the reset it counts only the failures of this load.
                    presenter.fetchCount = 0;
                    CachedRequests.loadHomePageData(new StaticDataResponseListener(presenter));
                } else if (i == ApiCode.Messages.getApiCode()) {
                    CachedRequests.loadMessageWidget(new MessagesResponseListener(presenter));
                } else if (i == ApiCode.BpConfigModel.getApiCode()) {
                    // The ConfigRefreshRunnable passed here schedules SMS sync work once the
                    // fetched config is set.
                    ConfigRepository.fetchConfig(new ConfigRefreshRunnable(), null);
                } else if (i == ApiCode.Routes.getApiCode()) {
                    ConfigRepository.loadRoutes(null, null);
                }
            }
        }
    }
}

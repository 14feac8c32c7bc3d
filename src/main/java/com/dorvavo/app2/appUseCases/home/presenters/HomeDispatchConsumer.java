/*
 * Routes RxJava values to one of three static handlers chosen by an integer selector. Each handler
 * receives the value and the Function1 captured at construction.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import com.dorvavo.app2.helperPackages.managers.campaign.CampaignManager;
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class HomeDispatchConsumer implements Consumer {
    public final int selector;
    public final Function1 presenter;

    public HomeDispatchConsumer(int selector, Function1 presenter) {
        this.selector = selector;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        int selector = this.selector;
        Function1 presenter = this.presenter;
        // Selector 0 goes to the refer pop-up handler and 1 to the campaign result; every other
        // value, including negatives, goes to the SIM binding result.
        switch (selector) {
            case 0:
                HomeActivityPresenter.acceptReferPopUpDone(value, presenter);
                return;
            case 1:
                CampaignManager.acceptCampaignResult(value, presenter);
                return;
            default:
                SimBindingManager.acceptSimBindingResult(value, presenter);
                return;
        }
    }
}

package com.dorvavo.app2.appUseCases.home.presenters;

import functions.l_2;

import io.reactivex.functions.Consumer;

/**
 * Passes each value and the captured presenter to acceptHomeFragmentEvent.
 */
public final class HomeFragmentConsumer implements Consumer {
    public final l_2 presenter;

    public HomeFragmentConsumer(l_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        HomeFragmentPresenter.acceptHomeFragmentEvent(value, this.presenter);
    }
}

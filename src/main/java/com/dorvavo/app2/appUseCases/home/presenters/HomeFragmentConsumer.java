package com.dorvavo.app2.appUseCases.home.presenters;

import functions.l_2;

import app.functional.f_2;

/**
 * Passes each value and the captured presenter to acceptHomeFragmentEvent.
 */
public final class HomeFragmentConsumer implements f_2 {
    public final l_2 presenter;

    public HomeFragmentConsumer(l_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        HomeFragmentPresenter.acceptHomeFragmentEvent(value, this.presenter);
    }
}

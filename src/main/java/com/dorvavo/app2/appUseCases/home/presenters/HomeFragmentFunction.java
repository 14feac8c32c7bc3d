package com.dorvavo.app2.appUseCases.home.presenters;

import functions.l_2;

import app.functional.n_2;

/**
 * Maps each value through applyHomeFragmentResult together with the captured presenter.
 */
public final class HomeFragmentFunction implements n_2 {
    public final l_2 presenter;

    public HomeFragmentFunction(l_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return HomeFragmentPresenter.applyHomeFragmentResult(value, this.presenter);
    }
}

package com.dorvavo.app2.appUseCases.home.presenters;

import functions.l_2;

import io.reactivex.functions.Function;

/**
 * Maps each value through applyHomeFragmentResult together with the captured presenter.
 */
public final class HomeFragmentFunction implements Function {
    public final l_2 presenter;

    public HomeFragmentFunction(l_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return HomeFragmentPresenter.applyHomeFragmentResult(value, this.presenter);
    }
}

package com.dorvavo.app2.appUseCases.home.presenters;

import functions.l_2;

import io.reactivex.functions.Function;

/**
 * Maps each value through applyHomeFragmentMapper together with the captured presenter.
 */
public final class HomeFragmentMapper implements Function {
    public final l_2 presenter;

    public HomeFragmentMapper(l_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return HomeFragmentPresenter.applyHomeFragmentMapper(value, this.presenter);
    }
}

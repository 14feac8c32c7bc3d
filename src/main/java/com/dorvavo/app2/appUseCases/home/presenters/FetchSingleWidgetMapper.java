package com.dorvavo.app2.appUseCases.home.presenters;

import functions.l_2;

import io.reactivex.functions.Function;

/**
 * Maps each value through the retry mapper of fetchSingleWidgetByIdWithRetry, using the captured
 * presenter.
 */
public final class FetchSingleWidgetMapper implements Function {
    public final l_2 presenter;

    public FetchSingleWidgetMapper(l_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return GetWidgetByIdsUseCase$fetchSingleWidgetByIdWithRetry$1.applySingleRetryMapper(value, this.presenter);
    }
}

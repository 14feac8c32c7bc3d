/*
 * Wraps GetWidgetByIdsUseCase.applySingleRetryMapper as an RxJava Function, handing it each value
 * plus the Function1 captured at construction and returning its result.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class FetchSingleWidgetMapper implements Function {
    public final Function1 presenter;

    public FetchSingleWidgetMapper(Function1 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return GetWidgetByIdsUseCase.applySingleRetryMapper(value, this.presenter);
    }
}

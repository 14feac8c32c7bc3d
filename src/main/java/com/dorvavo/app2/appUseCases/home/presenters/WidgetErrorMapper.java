/*
 * Turns a Throwable into GetWidgetByIdsUseCase's fallback single-widget response; a non-Throwable
 * input fails the cast.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import io.reactivex.functions.Function;

public final class WidgetErrorMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return GetWidgetByIdsUseCase.fallbackSingleWidgetResponse((Throwable) value);
    }
}

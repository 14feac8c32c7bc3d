package com.dorvavo.app2.appUseCases.home.presenters;

import app.functional.n_2;

/**
 * Maps an error to a fallback response. The input must be a Throwable, or the cast throws.
 */
public final class WidgetErrorMapper implements n_2 {
    @Override
    public final Object apply(Object value) {
        return GetWidgetByIdsUseCase.fallbackSingleWidgetResponse((Throwable) value);
    }
}

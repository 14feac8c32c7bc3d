package com.dorvavo.app2.appUseCases.home.fragments;

import functions.l_2;

import app.functional.f_2;

/**
 * Passes each emitted value, along with the captured presenter, to invokeNextConsumer.
 */
public final class WidgetEventFirstConsumer implements f_2 {
    public final l_2 presenter;

    public WidgetEventFirstConsumer(l_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        HomeFragment$onWidgetEvent$1.invokeNextConsumer(value, this.presenter);
    }
}

package com.dorvavo.app2.appUseCases.home.fragments;

import functions.l_2;

import io.reactivex.functions.Consumer;

/**
 * Passes each value, along with the captured presenter, to invokeErrorConsumer. It is the
 * counterpart of WidgetEventFirstConsumer.
 */
public final class WidgetEventSecondConsumer implements Consumer {
    public final l_2 presenter;

    public WidgetEventSecondConsumer(l_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        HomeFragment$onWidgetEvent$1.invokeErrorConsumer(value, this.presenter);
    }
}

/*
 * Adapts an RxJava Consumer to HomeFragment.invokeNextConsumer, passing each emitted value
 * together with the Function1 captured at construction.
 */
package com.dorvavo.app2.appUseCases.home.fragments;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class WidgetEventFirstConsumer implements Consumer {
    public final Function1 presenter;

    public WidgetEventFirstConsumer(Function1 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        HomeFragment.invokeNextConsumer(value, this.presenter);
    }
}

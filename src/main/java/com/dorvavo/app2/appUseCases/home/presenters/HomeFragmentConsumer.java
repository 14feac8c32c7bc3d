/*
 * Adapts an RxJava Consumer to HomeFragmentPresenter.acceptHomeFragmentEvent, passing each value
 * along with the Function1 captured when this consumer was built.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class HomeFragmentConsumer implements Consumer {
    public final Function1 presenter;

    public HomeFragmentConsumer(Function1 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        HomeFragmentPresenter.acceptHomeFragmentEvent(value, this.presenter);
    }
}

/*
 * Wraps HomeFragmentPresenter.applyHomeFragmentMapper as an RxJava Function, passing each value
 * plus the captured Function1 and returning whatever that method produces.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class HomeFragmentMapper implements Function {
    public final Function1 presenter;

    public HomeFragmentMapper(Function1 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return HomeFragmentPresenter.applyHomeFragmentMapper(value, this.presenter);
    }
}

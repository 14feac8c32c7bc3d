/*
 * Wraps HomeFragmentPresenter.applyHomeFragmentResult as an RxJava Function, passing each value
 * plus the captured Function1 and returning whatever that method produces.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class HomeFragmentFunction implements Function {
    public final Function1 presenter;

    public HomeFragmentFunction(Function1 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return HomeFragmentPresenter.applyHomeFragmentResult(value, this.presenter);
    }
}

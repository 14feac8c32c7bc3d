/*
 * Maps each RxJava value by passing it and the stored Function1 to
 * WebSupportHandler.invokeAppInfoString, and returns that method's result.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class HandlerMapFunction implements Function {

    public final Function1 action;

    public HandlerMapFunction(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return WebSupportHandler.invokeAppInfoString(obj, action);
    }
}

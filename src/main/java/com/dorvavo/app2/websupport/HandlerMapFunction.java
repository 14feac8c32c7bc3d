package com.dorvavo.app2.websupport;

import functions.l_2;

import io.reactivex.functions.Function;

/**
 * Mapper that returns whatever invokeAppInfoString produces for the value and action.
 */
public final class HandlerMapFunction implements Function {

    public final l_2 action;

    public HandlerMapFunction(l_2 function1) {
        this.action = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return WebSupportHandler.invokeAppInfoString(obj, action);
    }
}

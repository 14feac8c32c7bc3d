/*
 * Lets one Function1 serve both as an RxJava mapping step, through applyMapper, and as a
 * subscriber, through acceptCallbackValue; both are static WebSupportHandler methods.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class HandlerCallbackConsumer implements Function, Consumer {

    public final Function1 action;

    public HandlerCallbackConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return WebSupportHandler.applyMapper(obj, action);
    }

    @Override
    public final void accept(Object obj) {
        WebSupportHandler.acceptCallbackValue(obj, action);
    }
}

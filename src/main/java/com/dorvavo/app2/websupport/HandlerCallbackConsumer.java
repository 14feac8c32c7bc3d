package com.dorvavo.app2.websupport;

import functions.l_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Acts as both mapper and consumer for one action, with apply and accept forwarding to different
 * handlers.
 */
public final class HandlerCallbackConsumer implements Function, Consumer {

    public final l_2 action;

    public HandlerCallbackConsumer(l_2 function1) {
        this.action = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return WebSupportHandler$backCameraAction$1.applyMapper(obj, action);
    }

    @Override
    public final void accept(Object obj) {
        WebSupportHandler.acceptCallbackValue(obj, action);
    }
}

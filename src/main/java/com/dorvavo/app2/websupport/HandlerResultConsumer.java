package com.dorvavo.app2.websupport;

import functions.l_2;

import io.reactivex.functions.Consumer;

/**
 * Consumer that passes each value with its action to processFilesCallback.
 */
public final class HandlerResultConsumer implements Consumer {

    public final l_2 action;

    public HandlerResultConsumer(l_2 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        WebSupportHandler.processFilesCallback(obj, action);
    }
}

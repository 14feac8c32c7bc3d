package com.dorvavo.app2.websupport;

import functions.l_2;

import app.functional.f_2;

/**
 * Consumer that passes each value with its action to processFilesCallback.
 */
public final class HandlerResultConsumer implements f_2 {

    public final l_2 action;

    public HandlerResultConsumer(l_2 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        WebSupportHandler.processFilesCallback(obj, action);
    }
}

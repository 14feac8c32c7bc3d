/*
 * Consumes each RxJava value by passing it, with the stored Function1, to
 * WebSupportHandler.processFilesCallback; nothing is returned or kept.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class HandlerResultConsumer implements Consumer {

    public final Function1 action;

    public HandlerResultConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        WebSupportHandler.processFilesCallback(obj, action);
    }
}

/*
 * Switches each RxJava value, with the stored Function1, between two WebSupportHandler methods:
 * kind 0 uses invokeConsumerAction, and any other kind uses invokeConsumerCallback.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SwitchingConsumer implements Consumer {

    public final int kind;

    public final Function1 action;

    /**
     * Both fields are final, so the chosen route cannot change after construction.
     */
    public SwitchingConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.action;
        switch (i) {
            case 0:
                WebSupportHandler.invokeConsumerAction(obj, function1);
                return;
            default:
                WebSupportHandler.invokeConsumerCallback(obj, function1);
                return;
        }
    }
}

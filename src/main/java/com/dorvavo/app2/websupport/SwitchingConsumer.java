package com.dorvavo.app2.websupport;

import functions.l_2;

import io.reactivex.functions.Consumer;

public final class SwitchingConsumer implements Consumer {

    public final int kind;

    public final l_2 action;

    public SwitchingConsumer(int i, l_2 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        l_2 function1 = this.action;
        // Kind 0 goes to invokeConsumerAction; every other kind, including negatives, goes to
        // invokeConsumerCallback.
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

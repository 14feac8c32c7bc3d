/*
 * Hands each RxJava value and the stored Function1 to a WebSupportHandler method chosen by kind: 0
 * selects acceptSubscribeResult, 1 selects invokeLaunchScanner, and anything else selects
 * invokeStartDownload.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SubscribeDispatchConsumer implements Consumer {

    public final int kind;

    public final Function1 action;

    public SubscribeDispatchConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.action;
        // Each branch returns right after its call, so exactly one method runs per value.
        switch (i) {
            case 0:
                WebSupportHandler.acceptSubscribeResult(obj, function1);
                return;
            case 1:
                WebSupportHandler.invokeLaunchScanner(obj, function1);
                return;
            default:
                WebSupportHandler.invokeStartDownload(obj, function1);
                return;
        }
    }
}

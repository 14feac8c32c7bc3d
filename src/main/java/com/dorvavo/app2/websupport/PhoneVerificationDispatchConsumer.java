/*
 * Sends each RxJava value with the stored Function1 to one of three WebSupportHandler methods:
 * kind 0 selects acceptErrorLambda, 1 selects invokeOpenPosScanner, and any other value selects
 * invokeBackCamera.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class PhoneVerificationDispatchConsumer implements Consumer {

    public final int kind;

    public final Function1 action;

    public PhoneVerificationDispatchConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.action;
        // The switch runs for each value, but kind never changes, so every value sent to one
        // instance reaches the same method.
        switch (i) {
            case 0:
                WebSupportHandler.acceptErrorLambda(obj, function1);
                return;
            case 1:
                WebSupportHandler.invokeOpenPosScanner(obj, function1);
                return;
            default:
                WebSupportHandler.invokeBackCamera(obj, function1);
                return;
        }
    }
}

/*
 * Consumes each RxJava value by handing it and the stored Function1 to
 * WebSupportHandler.acceptResultLambda, with no branching or state.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class PhoneVerificationConsumer implements Consumer {

    public final Function1 action;

    public PhoneVerificationConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        WebSupportHandler.acceptResultLambda(obj, action);
    }
}

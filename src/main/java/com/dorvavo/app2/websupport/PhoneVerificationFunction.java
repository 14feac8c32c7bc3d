/*
 * Maps each RxJava value through WebSupportHandler.mapResultLambda with the stored Function1, and
 * returns its result downstream as the new item.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class PhoneVerificationFunction implements Function {

    public final Function1 action;

    public PhoneVerificationFunction(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return WebSupportHandler.mapResultLambda(obj, action);
    }
}

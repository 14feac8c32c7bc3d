/*
 * Maps each RxJava value through a static WebSupportHandler method chosen by the fixed kind, and
 * returns that method's result as the mapped value.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ActionDispatchFunction implements Function {

    public final int kind;

    public final Function1 action;

    public ActionDispatchFunction(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.action;
        // Only kind 0 selects mapInvokeResult; any other kind maps through
        // invokeOnActivityResultFiles.
        switch (i) {
            case 0:
                return WebSupportHandler.mapInvokeResult(obj, function1);
            default:
                return WebSupportHandler.invokeOnActivityResultFiles(obj, function1);
        }
    }
}

/*
 * Routes each RxJava value to one of three static WebSupportHandler methods, along with the stored
 * Function1, choosing by the kind fixed at construction.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ActionDispatchConsumer implements Consumer {

    public final int kind;

    public final Function1 action;

    public ActionDispatchConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.action;
        // Kind 0 goes to applyConsumer and kind 1 to invokeDeviceBindingStatus; every other value,
        // negative ones included, falls to invokeJsEvents.
        switch (i) {
            case 0:
                WebSupportHandler.applyConsumer(obj, function1);
                return;
            case 1:
                WebSupportHandler.invokeDeviceBindingStatus(obj, function1);
                return;
            default:
                WebSupportHandler.invokeJsEvents(obj, function1);
                return;
        }
    }
}

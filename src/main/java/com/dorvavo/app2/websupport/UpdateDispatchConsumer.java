/*
 * Delivers each RxJava value with the stored Function1 to WebSupportHandler.grantPermissions when
 * kind is 0, and to WebSupportHandler.appInfo for any other kind.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class UpdateDispatchConsumer implements Consumer {

    public final int kind;

    public final Function1 action;

    public UpdateDispatchConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.action;
        // There is no range check, so 1, 2 or -1 all reach appInfo.
        switch (i) {
            case 0:
                WebSupportHandler.grantPermissions(obj, function1);
                return;
            default:
                WebSupportHandler.appInfo(obj, function1);
                return;
        }
    }
}

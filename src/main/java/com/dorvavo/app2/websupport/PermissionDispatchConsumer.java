/*
 * Passes each RxJava value and the stored Function1 to a WebSupportHandler method picked by kind:
 * 0 selects acceptInvokeResult, 1 selects invokeActivityResult, and anything else selects
 * invokeProcessFilesAsBase64Done.
 */
package com.dorvavo.app2.websupport;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class PermissionDispatchConsumer implements Consumer {

    public final int kind;

    public final Function1 action;

    /**
     * Kind comes first here, before the Function1, and nothing checks its range, so any value
     * other than 0 or 1 reaches the last branch.
     */
    public PermissionDispatchConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.action;
        switch (i) {
            case 0:
                WebSupportHandler.acceptInvokeResult(obj, function1);
                return;
            case 1:
                WebSupportHandler.invokeActivityResult(obj, function1);
                return;
            default:
                WebSupportHandler.invokeProcessFilesAsBase64Done(obj, function1);
                return;
        }
    }
}

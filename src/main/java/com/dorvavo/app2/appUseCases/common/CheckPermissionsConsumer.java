package com.dorvavo.app2.appUseCases.common;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Consumer that forwards each emitted value, together with the captured callback, to the permission check.
 */
public final class CheckPermissionsConsumer implements Consumer {
    public final Function1 target;
    public CheckPermissionsConsumer(Function1 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
        // Each emitted value is forwarded with the same captured callback; nothing is stored
        // between calls.
        MandatoryPermissionActivity.invokeOnNext(it, target);
    }
}

/*
 * Adapts two mapping handlers to one RxJava Function: kind 0 sends each value and the stored
 * callback to the grant-results mapper, and any nonzero kind sends them to the configuration
 * mapper, returning whatever that handler produces.
 */
package com.dorvavo.app2.appUseCases.common;

import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Shared mapping function; {@code kind} selects which lambda body runs with the captured callback.
 */
public final class CommonSwitchFunction implements Function {
    public final int kind;
    public final Function1 target;
    public CommonSwitchFunction(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object it) {
        int selector = kind;
        Function1 callback = target;
        return selector != 0 ? AppConfigurationManager.mapToAppConfiguration(it, callback) : MandatoryPermissionActivity.mapToGrantResults(it, callback);
    }
}

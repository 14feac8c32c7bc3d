package com.dorvavo.app.helperPackages.baseClasses;

import com.dorvavo.app.helperPackages.utils.HelperUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A utility class to provide a default Throwable logger method.
 *
 */
public final class ErrorLogger implements Function1 {

    @Override
    public final Object invoke(Object o) {
        // A non-Throwable argument throws ClassCastException. The return value is always Unit.
        Throwable error = (Throwable) o;
        HelperUtils.logException(error);
        return Unit.INSTANCE;
    }
}

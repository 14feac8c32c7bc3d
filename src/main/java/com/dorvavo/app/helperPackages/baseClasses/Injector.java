/*
 * Single-method hook that BaseApplication calls once to inject the application.
 */
package com.dorvavo.app.helperPackages.baseClasses;

public interface Injector {
    void inject();
}

package com.dorvavo.app.helperPackages.utils;

/**
 * A condition that can be tested repeatedly.
 */
@FunctionalInterface
public interface BooleanCheck {
    boolean check();

    /**
     * No-op unless an implementation keeps state to clear.
     */
    default void reset() {
    }
}

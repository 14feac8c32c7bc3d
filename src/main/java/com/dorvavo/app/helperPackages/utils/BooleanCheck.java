package com.dorvavo.app.helperPackages.utils;

/**
 * A condition that can be tested repeatedly.
 */
@FunctionalInterface
public interface BooleanCheck {
    boolean check();

    /**
     * Runs when the check passed and the view was shown; does nothing unless implemented.
     */
    default void onVisible() {
    }
}

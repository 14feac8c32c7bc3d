package com.dorvavo.app.helperPackages.baseClasses;

/**
 * <h1>
 *     IntCallback.class
 * </h1>
 *
 * <p>
 *     An interface listens to {@link #onItemClick(int)} callback
 *     This interface holds integer value
 * </p>
 *
 */
@FunctionalInterface
public interface IntCallback {
        /**
         * Receives a single int, and each caller defines what it means.
         */
        void onItemClick(int value);
}

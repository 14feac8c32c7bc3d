/*
 * Two static helpers: one lets the full-screen notification activity show over the lock screen,
 * and the other builds a DelegateLastClassLoader for a dex path.
 */
package com.dorvavo.app2.appUseCases.notification.activity;

import dalvik.system.DelegateLastClassLoader;

public final class FullScreenLockHelper {
    public static void enableShowWhenLocked(FullScreenNotificationActivity target) {
        target.setShowWhenLocked(true);
    }

    /**
     * DelegateLastClassLoader searches its own dex path before the parent loader, unlike the
     * default parent-first order.
     */
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}

/*
 * Asks the full-screen notification activity to turn the screen on when it is shown.
 */
package com.dorvavo.app2.appUseCases.notification.activity;

public final class FullScreenTurnOnHelper {
    public static void enableTurnScreenOn(FullScreenNotificationActivity target) {
        target.setTurnScreenOn(true);
    }
}

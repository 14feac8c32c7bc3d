/*
 * Sends EventBus log calls to the Android log under the tag "EventBus", turning java.util.logging
 * levels into Android priorities with toAndroidPriority. Calls at Level.OFF are dropped.
 * androidLogEnabled is set once, when the class loads, by checking whether android.util.Log can be
 * found.
 */
package eventbus.logging;

import android.util.Log;

import androidx.collection.d_2;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/**
 * A logger that logs into the Android log system.
 */

public final class AndroidEventBusLogger implements Logger {

    /**
     * True only when Class.forName found android.util.Log during class initialisation; otherwise
     * it stays at the false default.
     */
    public static final boolean androidLogEnabled;

    static {
        boolean enabled = false;
        try {
            Class.forName("android.util.Log");
            enabled = true;
        } catch (ClassNotFoundException ignored) {
        }
        androidLogEnabled = enabled;
    }

    /**
     * Maps by Level.intValue() thresholds: below 500 (FINER, FINEST, ALL) gives VERBOSE, 500 to
     * 799 (FINE, CONFIG) gives DEBUG, 800 to 899 (INFO) gives INFO, 900 to 999 (WARNING) gives
     * WARN, and 1000 or more (SEVERE) gives ERROR. For example, CONFIG is 700, so it becomes
     * DEBUG.
     */
    public static int toAndroidPriority(Level level) {
        int value = level.intValue();
        if (value < 800) {
            if (value < 500) {
                return Log.VERBOSE;
            }
            return Log.DEBUG;
        }
        if (value < 900) {
            return Log.INFO;
        }
        if (value < 1000) {
            return Log.WARN;
        }
        return Log.ERROR;
    }

    @Override
    public final void log(Level level, String message, Throwable throwable) {
        // OFF must be tested before mapping, because its intValue is Integer.MAX_VALUE and
        // toAndroidPriority would otherwise log it as ERROR.
        if (level == Level.OFF) {
            return;
        }
        final int priority = toAndroidPriority(level);
        final String finalMessage = d_2.h(message, "\n").append(Log.getStackTraceString(throwable)).toString();
        Log.println(priority, "EventBus", finalMessage);
    }

    @Override
    public final void log(Level level, String message) {
        if (level == Level.OFF) {
            return;
        }

        final int priority = toAndroidPriority(level);
        Log.println(priority, "EventBus", message);
    }
}

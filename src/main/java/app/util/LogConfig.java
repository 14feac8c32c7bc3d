package app.util;

import android.util.Log;

/** The log threshold: a level logs when its intValue is at least currentLevel. */
public final class LogConfig {
    public static int currentLevel = Log.DEBUG;

    public enum LogLevel {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}

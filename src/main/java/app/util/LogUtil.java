/*
 * Three no-argument helpers each read the current level and one level constant's int value, then
 * discard both results.
 */
package app.util;

public final class LogUtil {
    // Only the level lookups remain; nothing is logged here.
    public static void logDebug() {
        int logLevel = LogConfig.currentLevel;
        LogConfig.LogLevel.DEBUG.intValue();
    }

    public static void logVerbose() {
        int logLevel = LogConfig.currentLevel;
        LogConfig.LogLevel.VERBOSE.intValue();
    }

    /**
     * The body matches logVerbose exactly.
     */
    public static void logVerboseAlt() {
        int logLevel = LogConfig.currentLevel;
        LogConfig.LogLevel.VERBOSE.intValue();
    }
}

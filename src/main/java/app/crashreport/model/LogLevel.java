/*
 * Severity names in declaration order, from fatal down to debug.
 */
package app.crashreport.model;

public enum LogLevel {
    fatal,
    error,
    warning,
    info,
    debug;
}

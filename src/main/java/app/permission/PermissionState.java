/*
 * Results of checking a runtime permission.
 */
package app.permission;

public enum PermissionState {
    ALLOWED,
    DENIED,
    NEVER_ASK,
    NOT_ENABLED,
}

/*
 * Three named expansion states, NORMAL, MORE and LESS, with no attached behaviour.
 */
package app.ui.mode;

public enum ExpandMode {
    NORMAL,
    MORE,
    LESS
}

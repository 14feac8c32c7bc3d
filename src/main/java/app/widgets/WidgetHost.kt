package app.widgets

/**
 * Holds the callback type that callbacks2.CallbackAdapter also is; no caller calls a member of it.
 */
interface WidgetHost {
    interface Callback
}

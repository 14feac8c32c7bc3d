package app.events

/**
 * Holds the listener type that callbacks2.CallbackAdapter also is; no caller calls a member of it.
 */
interface EventChannel {
    interface Listener
}

package app.common

/**
 * Holds the callback type that DispatchingListener also is; no caller calls a member of it.
 */
interface CallbackHost {
    interface Callback
}

package app.callbacks

/**
 * Its class object is the monitor on which back presses of detached screens are serialized.
 */
object CallbackLock

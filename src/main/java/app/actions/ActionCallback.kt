package app.actions

/** A callback type that the shared CallbackAdapter is; it asks for no member of its own. */
interface ActionCallback

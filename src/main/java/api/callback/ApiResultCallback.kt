package api.callback

/** Marks the shared callbacks that API results are handed to; each takes them through its own listener members. */
interface ApiResultCallback<T>

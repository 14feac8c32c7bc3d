package com.dorvavo.app.websupport

/**
 * Status and message are constructor-only parameters and are never stored.
 */
class WebSupportIdleTask(
    val owner: WebSupportController,
    status: Boolean,
    message: String?
) : Runnable {
    // Only the owner is kept; running the task has no effect.
    override fun run() {}
}

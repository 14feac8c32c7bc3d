/*
 * Error callback that swallows every Throwable passed to it and does nothing.
 */
package com.dorvavo.app.websupport

object IgnoreErrorConsumer : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
    }
}

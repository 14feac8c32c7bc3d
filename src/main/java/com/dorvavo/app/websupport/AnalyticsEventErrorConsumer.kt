/*
 * Error callback that accepts a Throwable and discards it without taking any action.
 */
package com.dorvavo.app.websupport

object AnalyticsEventErrorConsumer : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
    }
}

package entrypoint

import app.solroza.WidgetUpdater

/** What the transaction widget asks the application's component for: its loader and renderer. */
interface TransactionWidgetEntryPoint {
    fun widgetUpdater(): WidgetUpdater
}

package content

import android.content.Context

/**
 * Loads a home-screen widget's data and draws one widget with it: with no data and isSilent set,
 * the widget shows its loading state.
 */
interface ContentLoader<T> {
    fun show(appWidgetId: Int, context: Context, widgetData: T?, isSilent: Boolean = false, reset: Boolean = false)

    suspend fun loadItems(): T
}

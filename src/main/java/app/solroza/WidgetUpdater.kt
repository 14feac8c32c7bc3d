/*
 * Connects a transaction widget's data to its drawing: loadItems fetches transaction data from the
 * repository, and show passes a result and its flags, with the presenter and widget id, to
 * renderWidget. Rendering is launched on the main dispatcher, so show returns before drawing
 * happens.
 */
package app.solroza

import android.content.Context
import com.dorvavo.appwidget.presentation.TransactionWidgetPresenter
import com.dorvavo.appwidget.presentation.renderWidget
import com.dorvavo.transactionwidget.data.repository.TransactionWidgetRepositoryImpl
import content.ContentLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.Result
import repository.TransactionWidgetRepository

class WidgetUpdater(
    val transactionWidgetPresenter: TransactionWidgetPresenter,
    repository: TransactionWidgetRepositoryImpl,
) :
    ContentLoader<Result<*>> {
    val repository: TransactionWidgetRepository = repository

    override fun show(
        appWidgetId: Int,
        context: Context,
        result: Result<*>?,
        isSuccess: Boolean,
        refresh: Boolean,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            renderWidget(
                transactionWidgetPresenter,
                context,
                result,
                isSuccess,
                refresh,
                appWidgetId
            )

        }
    }

    override suspend fun loadItems(): Result<*> {
        // The field is typed as the interface, so it is cast back to the implementation to reach
        // fetchTransactionsData.
        return (repository as TransactionWidgetRepositoryImpl).fetchTransactionsData()
    }
}

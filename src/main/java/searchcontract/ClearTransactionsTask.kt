package searchcontract

import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.TransactionDaoHolder
import java.util.concurrent.Callable

/** Kind 0 (the only one) empties the cached UPI transactions that the search reads. */
class ClearTransactionsTask(private val repository: TransactionDaoHolder, private val kind: Int) : Callable<Unit> {
    override fun call() {
        if (kind == 0) repository.dao.clearCache()
    }
}

/*
 * Runs transaction search and cache loads on the RxJava io scheduler and delivers results or
 * errors to an attached TransactionListener on the Android main thread. Search results pass
 * through a BehaviorSubject that attachView subscribes the view to, so a newly attached view first
 * gets the latest list. Every subscription joins one CompositeDisposable that detachView clears.
 * search also keeps its own handle, so a new keyword or cancelSearch stops the previous stream.
 * Errors raised while no view is attached are dropped.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager.NoOpTask
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager.PlotlineCampaignHandler
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager.RecentTransactionsFetcher
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import searchcontract.ClearTransactionsTask
import app.txnlisteners.TransactionListener
import searchcontract.TransactionPresenter
import app.transactions.Transaction
import java.util.concurrent.TimeUnit

class SearchTransactionsPresenter(private val manager: RecentTransactionsFetcher) :
    TransactionPresenter {

    private var view: TransactionListener? = null
    private val disposables = CompositeDisposable()
    private var searchDisposable: Disposable? = null
    /**
     * Holds the latest search result and outlives detachView, so reattaching replays the last
     * list.
     */
    private val transactionsSubject: BehaviorSubject<List<Transaction>> =
        BehaviorSubject.create()


    override fun loadByTimestamp(timestamp: String) {
        val disposable =
            Completable.fromAction(PlotlineCampaignHandler(manager, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    // Falls back to the exception's class name when it has no message.
                    view?.onError(it.message ?: it.javaClass.simpleName)
                })
        disposables.add(disposable)
    }

    override fun loadAll() {
        val disposable =
            Completable.fromCallable(ClearTransactionsTask(manager.repository, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoOpTask(), {
                    view?.onError(it.message ?: it.javaClass.simpleName)
                })
        disposables.add(disposable)
    }

    override fun detachView() {
        // clear rather than dispose keeps the composite usable, so the presenter can be attached
        // again after detaching.
        disposables.clear()
        view = null
    }

    override fun cancelSearch() {
        searchDisposable?.dispose()
        searchDisposable = null
    }


    fun attachView(view: TransactionListener) {
        this.view = view
        disposables.add(
            transactionsSubject.distinctUntilChanged().subscribe(
                { view.onTransactions(it) },
                { view.onError(it.message ?: it.javaClass.simpleName) }
            )
        )
    }

    fun loadLatestTransaction() {
        val disposable =
            manager.repository.dao.loadCachedItems()!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view?.onTransaction(it) },
                    { view?.onError(it.message ?: it.javaClass.simpleName) }
                )
        disposables.add(disposable)
    }

    fun search(keyword: String) {
        // Stops the previous keyword's stream so only one search feeds the subject.
        searchDisposable?.dispose()

        val disposable =
            manager.repository.dao.fetchItems(keyword)!!
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .distinctUntilChanged(TransactionListComparator.CONTENT_COMPARATOR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { transactionsSubject.onNext(it) },
                    { view?.onError(it.message ?: it.javaClass.simpleName) })
        searchDisposable = disposable
        disposables.add(disposable)
    }

    private object TransactionListComparator {
        val CONTENT_COMPARATOR =
            { a: List<Transaction>, b: List<Transaction> ->
                a.size == b.size && a.toList() == b.toList()
            }
    }
}

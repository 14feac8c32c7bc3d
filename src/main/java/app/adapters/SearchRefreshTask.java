/*
 * Starts a fresh search when run as an RxJava Action. It clears the engine's result list, redraws
 * the adapter, and points the loader at the view's item source and at the view. It then subscribes
 * to the loader's data stream with separate handlers for items, errors and completion.
 */
package app.adapters;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import search.SearchAction;
import app.ui.actions.PermissionResultConsumer;
import app.ui.handlers.MultiCallbackListener;

import com.dorvavo.app.helperPackages.baseClasses.ui.SearchListView;
import com.dorvavo.app.helperPackages.utils.ListLoader;
import com.dorvavo.app.helperPackages.utils.SearchUpdateRunnable;

public final class SearchRefreshTask implements Action {
  public final SearchListView searchListView;

  public SearchRefreshTask(SearchListView searchlistview) {
    this.searchListView = searchlistview;
  }

  @Override
  public void run() {
    SearchListView searchlistview = searchListView;
    // A new search collects its results afresh; the current list is redrawn before it starts.
    searchlistview.searchEngine.adapterItems.clear();
    searchlistview.adapter.notifyDataSetChanged();
    SearchAction action = SearchAction.SEARCH;
    Predicate source = searchlistview.itemSource;
    ListLoader loader = searchlistview.searchEngine;
    // The predicate and the view are stored on the loader before the subscription below starts.
    loader.subscriber = source;
    loader.view = searchlistview;
    MultiCallbackListener callbacklistener =
        new MultiCallbackListener(loader, 9);
    PermissionResultConsumer permissionresultconsumer =
        new PermissionResultConsumer(loader, 10);
    SearchUpdateRunnable updaterunnable = new SearchUpdateRunnable(loader);
    // This is RxJava's three-argument subscribe, so the listener receives each item, the consumer
    // receives an error and the runnable runs on completion.
    Disposable subscription = loader.dataObservable.subscribe(callbacklistener,
        permissionresultconsumer, updaterunnable);
    // Kept in the loader's disposables so the loader can dispose of it later along with its other
    // subscriptions.
    loader.disposables.add(subscription);
  }
}

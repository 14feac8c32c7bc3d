/*
 * Shows a list of items in a vertical RecyclerView inflated from a layout, with an adapter that
 * reads the view's items list. search runs an RxJava pipeline over a base list on computation
 * threads and delivers its results on the main looper. Each subscription handle goes into running;
 * finished ones are pruned at the next search, and all of them are disposed when the view leaves
 * the window. search does not cancel an earlier search, so several can be in flight at once.
 */
package com.dorvavo.app.helperPackages.baseClasses.ui;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.graphics.colorspace.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.SearchListener;
import app.adapters.DelegatingAdapter;
import app.adapters.SearchRefreshTask;
import app.adapters.ViewHolder;
import app.home.callbacks.HomeDataConsumer;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.utils.ListLoader;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Predicate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchListView<T, H extends ViewHolder> extends FrameLayout implements SearchListener<T> {
    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * The list the adapter displays; it is given to the adapter and searchEngine at construction,
     * so it must be mutated in place rather than replaced.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public final ListLoader<T> searchEngine = new ListLoader<>(items);
    public final DelegatingAdapter<T, H> adapter;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Predicate<T> itemSource;
    /**
     * Only touched from search and onDetachedFromWindow, which both run on the UI thread for a
     * View, so it needs no locking.
     */
    private final ArrayList<Disposable> running = new ArrayList<>();

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DelegatingAdapter<T, H> delegatingAdapter = new DelegatingAdapter<>();
        // The adapter receives this same list object, not a copy, so later changes to items are
        // what it binds.
        delegatingAdapter.items = items;
        delegatingAdapter.binder = null;
        adapter = delegatingAdapter;
        // attachToRoot is false so inflate returns the layout's own root, which addView then
        // attaches; passing this as root still gives the child FrameLayout layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_view, this, false);
        addView(view);
        RecyclerView recyclerView = view.findViewById(R.id.searchList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Results are observed on the main looper, where RecyclerView updates must happen. Each handle
     * is kept in running so it is released when the view is detached.
     */
    public final void search(ArrayList<T> base) {
        // Removing finished handles keeps running from growing by one entry per search;
        // Iterator.remove allows removal during the walk without a
        // ConcurrentModificationException.
        Iterator<Disposable> it = running.iterator();
        while (it.hasNext()) {
            if (it.next().isDisposed()) {
                it.remove();
            }
        }
        // In RxJava's three-argument subscribe, the first callback takes each emitted item, the
        // second any error, and the third runs on completion.
        Disposable disp = Observable.create(new HomeDataConsumer(this, base, 1))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper()))
                .subscribe(new n_2(4), new android.support.v4.media.session.ErrorLogConsumer(), new SearchRefreshTask(this));
        running.add(disp);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops pending main-thread callbacks, so none reach the adapter after the view
        // is detached.
        for (Disposable d : running) {
            d.dispose();
        }
        // Cleared so a reattached view starts empty and a later detach does not walk old handles
        // again.
        running.clear();
    }

    /**
     * Runs only when the view is garbage collected.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        disposables.dispose();
    }
}

/*
 * Holds a list and an Observable that emits its items one at a time, subscribed on the io
 * scheduler and delivered on the main looper. The adapterItems and view fields are shared with
 * SearchUpdateRunnable, which pushes adapterItems into the view's adapter.
 */
package com.dorvavo.app.helperPackages.utils;

import android.os.Looper;

import io.reactivex.functions.Predicate;
import app.callback.SearchListener;
import mainthread.MainScheduler;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

public final class ListLoader<T> {
    public final List<T> items;
    public final Observable<T> dataObservable;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ArrayList adapterItems = new ArrayList<T>();
    public Predicate<T> subscriber = null;
    public SearchListener<T> view = null;

    public ListLoader(final ArrayList items) {
        this.items = items;

        // Emits the items one by one off the main thread and delivers them on the main thread
        dataObservable = Observable.<T>create(e -> {
            int i = 0;

            // Checking for disposal before each item stops emission as soon as the subscriber
            // disposes; an empty list completes at once without any onNext.
            while (true) {
                if (e.isDisposed()) {
                    break;
                } else if (i == this.items.size()) {
                    e.onComplete();
                    break;
                } else {
                    e.onNext(this.items.get(i));
                }
                ++i;
            }
        }).subscribeOn(SchedulerProvider.io)
                .observeOn(MainScheduler.from(Looper.getMainLooper()));
    }

}

/*
 * Action that copies a ListLoader's adapterItems into the adapter of its attached view and
 * refreshes it, doing nothing when no view is attached.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app.helperPackages.baseClasses.ui.SearchListView;

import app.adapters.DelegatingAdapter;
import io.reactivex.functions.Action;
import app.callback.SearchListener;

import java.util.ArrayList;

public final class SearchUpdateRunnable implements Action {
    public final ListLoader listLoader;

    public SearchUpdateRunnable(final ListLoader listLoader) {
        this.listLoader = listLoader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        ListLoader loader = listLoader;
        SearchListener view = loader.view;
        if (view != null) {
            ArrayList adapterItems = loader.adapterItems;
            // The view is cast to SearchListView, so any other SearchListener fails here with
            // ClassCastException; the adapter is given the loader's own list object.
            DelegatingAdapter adapter = ((SearchListView) view).adapter;
            if (adapterItems != null) {
                adapter.items = adapterItems;
                adapter.notifyDataSetChanged();
            }
        }
    }
}

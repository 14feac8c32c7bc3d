/*
 * Shows a paged transaction list driven by PagingState updates. onAttach picks up the host as
 * TransactionListCallback and as MessageListener when it implements them, and onDetach clears
 * both. onCreateView binds the recycler and retry view, posts a RetryClickListener with the
 * fragment's arguments through MainThreadPoster, and creates an empty TxnListAdapter that holds
 * the callback. handlePageState then switches between the loading, error, first-page and next-page
 * states, while showEmptyState shows the retry view instead of the list.
 */
package com.dorvavo.app.appUseCases.txnsNSettlements.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.u_2;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseApiFragment;
import com.dorvavo.app.helperPackages.baseClasses.MessageListener;
import com.dorvavo.app.helperPackages.customViews.SetlmNTxnRetryView;
import com.dorvavo.app.helperPackages.utils.PagingState;
import com.dorvavo.app.helperPackages.utils.LoadingState;
import com.dorvavo.app.helperPackages.utils.ErrorState;
import com.dorvavo.app.helperPackages.utils.InitPage;
import com.dorvavo.app.helperPackages.utils.UpdatePage;

import java.util.ArrayList;
import java.util.List;

import app.home.adapters.TxnListAdapter;

import app.dispatch3.MultiTaskRunnable;
import app.ui.actions.RetryClickListener;

import contracts.TransactionListCallback;

import app.model.settlement.TotalList;

import common.MainThreadPoster;

public class FragmentTransactionList extends BaseApiFragment {
    public SetlmNTxnRetryView retryView;
    public boolean hasMorePages;
    public RecyclerView recyclerView;
    public TxnListAdapter adapter;
    public TransactionListCallback callback;
	public MessageListener pageListener;

    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TransactionListCallback) {
            callback = (TransactionListCallback) context;
        }
		if (context instanceof MessageListener) {
			pageListener = (MessageListener) context;
		}
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trans_list, container, false);
        recyclerView = view.findViewById(R.id.txn_recycler_view);
        retryView = view.findViewById(R.id.retry_layout);
        retryView.setRetryAction(new MultiTaskRunnable(this, 4));
        MainThreadPoster.post(getArguments(), new RetryClickListener(this, 11));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // callback was set in onAttach, which runs before onCreateView, so the adapter receives
        // null only when the host lacks TransactionListCallback.
        adapter = new TxnListAdapter(new ArrayList<>(), callback, new u_2(this, 4));
        recyclerView.setAdapter(adapter);
        return view;
    }


	public final void handlePageState(PagingState<TotalList<Object>> pagingState, String message) {
		// Updates that arrive after detaching are ignored, because the views may no longer be
		// usable.
		if (getContext() == null) return;
		if (pagingState instanceof LoadingState) {
			// Loading hides the list, shows the retry view with the given message, and drops every
			// existing row.
			retryView.setVisibility(View.VISIBLE);
			retryView.showMessage(message, false);
			recyclerView.setVisibility(View.GONE);
			adapter.items.clear();
			adapter.notifyDataSetChanged();
		} else if (pagingState instanceof ErrorState) {
			// An error only turns off load-more; the current rows and the visibility of both views
			// stay as they were.
			adapter.loadMoreEnabled = false;
		} else if (pagingState instanceof InitPage) {
			retryView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			// A first page replaces all rows, while UpdatePage appends. Load-more is set
			// again from the first page's last-page flag.
			ArrayList<Object> list = ((InitPage<TotalList<Object>>) pagingState).data.renderableList;
			adapter.items.clear();
			adapter.items.addAll(list);
			adapter.notifyDataSetChanged();
			adapter.loadMoreEnabled = !((InitPage<TotalList<Object>>) pagingState).isLastPage;
		} else if (pagingState instanceof UpdatePage) {
			UpdatePage<TotalList<Object>> page = (UpdatePage<TotalList<Object>>) pagingState;
			List<Object> newItems = page.data.renderableList;
			// A null or empty next page adds no rows, but its last-page flag can still end paging.
			if (newItems != null && !newItems.isEmpty()) {
				adapter.items.addAll(newItems);
				adapter.notifyDataSetChanged();
			}
			if (page.isLastPage) {
				adapter.loadMoreEnabled = false;
			}
		}
	}

	/**
	 * Uses the same layout as the loading state and differs only in the arguments passed to
	 * showMessage.
	 */
	public final void showEmptyState() {
		if (getContext() == null) return;
		retryView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		adapter.items.clear();
		adapter.notifyDataSetChanged();
		retryView.showMessage("", true);
	}

    @Override
    public void onDetach() {
        super.onDetach();
        // Both host references are cleared so the fragment holds nothing from the host after
        // detaching.
        callback = null;
		pageListener = null;
    }
}

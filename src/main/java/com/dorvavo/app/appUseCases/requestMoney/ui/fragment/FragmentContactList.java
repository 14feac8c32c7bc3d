/*
 * Lists the contacts supplied by the host activity in a vertical RecyclerView and narrows them as
 * search values arrive on the host's PublishSubject. A tapped contact goes back through
 * ContactListListener.contactSelect. Without a host implementing the interface, the list starts
 * empty and no search is wired. The search subscription lives from onViewCreated to onDestroyView.
 */
package com.dorvavo.app.appUseCases.requestMoney.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import consumers.ErrorConsumer;
import androidx.datastore.preferences.protobuf.SearchTextFilter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.requestmoney.ContactListAdapter;

import app.callbacks2.DispatchingCallback;

import app.requestmoney.listeners.ContactFilterFunction;

import app.views.ItemClickListener;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.model.Customer;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import uithread.UiSchedulers;
import workthread.WorkSchedulers;

public class FragmentContactList extends BaseFragment implements ItemClickListener<Customer> {

    public static final int DEFAULT_FLAG = 0;
    public ContactListAdapter contactAdapter;
    public ContactListListener listener;
    public RecyclerView recyclerView;
    private Disposable searchDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The isInstance/cast pair acts like an instanceof check, so a host that does not
        // implement ContactListListener leaves listener null.
        if (ContactListListener.class.isInstance(context)) {
            listener = ContactListListener.class.cast(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no listener the adapter gets a new empty list, so the screen shows nothing rather
        // than failing.
        contactAdapter = new ContactListAdapter(listener != null ? listener.getContacts() : new ArrayList<>(), this);
        recyclerView.setAdapter(contactAdapter);
        recyclerView.scrollBy(0, 0);

        if (listener != null && listener.getPublishSubject() != null) {
            // Waits for 500 ms without a new value, drops values rejected by SearchTextFilter, and
            // maps the rest with ContactFilterFunction. The outcome is observed on the main
            // thread; errors go to ErrorConsumer instead of breaking the app.
            searchDisposable = listener.getPublishSubject().debounce(500, TimeUnit.MILLISECONDS).filter(new SearchTextFilter())
                    .map(new ContactFilterFunction(this, 0)).observeOn(UiSchedulers.main())
                    .subscribeOn(WorkSchedulers.background)
                    .subscribe(new DispatchingCallback(this, 3), new ErrorConsumer(3));
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing matters because the subject belongs to the host and outlives this view. The
        // field is nulled so a second call does nothing.
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onListItemClick(Customer[] items) {
        // Requires listener to be set and items to hold at least one element; only items[0] is
        // forwarded.
        listener.contactSelect(items[0]);
    }

    /**
     * The host implements this: it owns the contact list and the search subject, and receives the
     * chosen contact.
     */
    public interface ContactListListener {

        ArrayList<Customer> getContacts();

        PublishSubject<TaggedValue> getPublishSubject();

        void contactSelect(Customer customer);
    }
}

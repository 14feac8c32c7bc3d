/*
 * Screen for picking a phone contact: it shows a search header fragment above a contact list
 * fragment and returns the chosen contact to its caller. onCreate asks for READ_CONTACTS, and when
 * that request completes, fetchContactObjects adds every contact from BpContactProvider to
 * mContacts. The list fragment reads mContacts through getContacts and reads the PublishSubject
 * through getPublishSubject. Choosing a contact finishes with RESULT_OK and the Customer under
 * "contact". Back finishes with RESULT_CANCELED.
 */
package com.dorvavo.app.appUseCases.sendmoney.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvavo.app2.helperPackages.contact.BpContactProvider;
import com.dorvavo.app2.helperPackages.contact.ContactInfo;
import io.reactivex.Single;
import app.reactive.functions.StreamCallbacks;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.model.Customer;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactList;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactSearchHeader;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.extensions.LifecycleDisposables;
import com.dorvavo.app.helperPackages.utils.GrantResult2;

import java.util.ArrayList;

public class ActivityContact extends BaseActivity implements FragmentContactList.ContactListListener,
    FragmentContactSearchHeader.SearchHeaderListener {

    public static final int CONTACT_SEARCH_TOPIC = 0;
    public static final int CONTACT_SELECT_RESULT = 2020;
    private ConstraintLayout mainLayout;
    private FragmentContactList fragmentContactList;
    private io.reactivex.subjects.PublishSubject<TaggedValue>
        publishSubject;
    /**
     * This list object is shared with the list fragment through getContacts, so it must be filled
     * in place and never replaced.
     */
    private ArrayList<Customer> mContacts = new ArrayList<>();
    private BpContactProvider contactProvider;

    private void fetchContactObjects() {
        contactProvider.fetchContacts(this, contacts -> {
            // Each fetch appends to the list without clearing it, so calling it twice would list
            // every contact twice.
            for (ContactInfo contact : contacts) mContacts.add(new Customer(contact.getName(), contact.getNumber()));
            // The list's adapter holds mContacts itself; it exists once the list's view is made.
            if (fragmentContactList.contactAdapter != null) fragmentContactList.contactAdapter.notifyDataSetChanged();
            // The callback is a Kotlin function type, so it has to return Unit.
            return kotlin.Unit.INSTANCE;
        }, null);
    }

    private void initView() {
        mainLayout = findViewById(R.id.main_layout);
        // Made here so it exists before the fragments started in onCreate can ask for it through
        // getPublishSubject.
        publishSubject = io.reactivex.subjects.PublishSubject.create();
    }

    /**
     * The grant result is not checked, so the fetch runs once the permission request completes,
     * whatever the user chose.
     */
    private void handleContactsPermission(GrantResult2 grantResult) throws Exception {
        fetchContactObjects();
    }

    @Override
    public void contactSelect(Customer contact) {
        Intent intent = new Intent();
        // The caller reads the chosen Customer from the "contact" extra of the result intent.
        intent.putExtra("contact", contact);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public ArrayList<Customer> getContacts() {
        return mContacts;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<TaggedValue> getPublishSubject() {
        return publishSubject;
    }

    @Override
    public void onBackPressed() {
        // Cancelling returns no intent, so the caller gets null data.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_new);
        initView();
        Fragment searchHeader = new FragmentContactSearchHeader();
        searchHeader.setArguments(new Bundle());
        startFragment(searchHeader,
            com.dorvavo.app2.R.id.fragment_request_money_header_master, false);
        FragmentContactList contactList = new FragmentContactList();
        contactList.setArguments(new Bundle());
        // Kept in a field so that fetchContactObjects can refresh this fragment's adapter once the
        // contacts arrive.
        fragmentContactList = contactList;
        startFragment(fragmentContactList,
            com.dorvavo.app2.R.id.fragment_request_money_detail_slave, false);
        // Must exist before the permission subscription, because the success path calls
        // contactProvider.fetchContacts.
        contactProvider = new BpContactProvider(this);
        // 1894 is the request code for the contacts permission
        Single permissionSingle = permissionsManager
            .requestPermissions(1894, new String[]{Manifest.permission.READ_CONTACTS},
                true);
        // A successful request goes to handleContactsPermission. A failed one goes to the shared
        // error consumer, so the contacts are never fetched.
        io.reactivex.internal.observers.ConsumerSingleObserver<GrantResult2> observer =
            new io.reactivex.internal.observers.ConsumerSingleObserver<>(this::handleContactsPermission,
                StreamCallbacks.ERROR_CONSUMER);
        permissionSingle.subscribe(observer);
        // The subscription is disposed when the activity is destroyed, so a late result never
        // touches a destroyed activity.
        LifecycleDisposables.disposeWhenDestroyed(observer, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces whatever the container holds, using the fragment's simple class name as its tag.
     * commitAllowingStateLoss commits even after the state has been saved instead of throwing, and
     * any exception is caught and dropped, so a failed start leaves the container as it was.
     */
    public void startFragment(Fragment fragment, int layoutId, boolean isAnimate) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            manager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(layoutId, fragment,fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}

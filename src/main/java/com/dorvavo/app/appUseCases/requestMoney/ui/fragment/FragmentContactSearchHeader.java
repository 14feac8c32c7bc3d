/*
 * Header fragment holding a search field and an image button; typed text is handled by
 * ContactSearchWatcher. When hosted by ActivityContact it borrows that activity's PublishSubject,
 * otherwise publishSubject stays null. A host implementing SearchHeaderListener is kept so its
 * onBackPressed can be reached.
 */
package com.dorvavo.app.appUseCases.requestMoney.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.requestmoney.listeners.ContactSearchWatcher;

import carbon.widget.n_2;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityContact;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;

import io.reactivex.subjects.PublishSubject;

public class FragmentContactSearchHeader extends BaseFragment  {

    public EditText searchEdit;
    public SearchHeaderListener listener;
    public PublishSubject<TaggedValue> publishSubject;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement SearchHeaderListener leaves listener null.
        if (context instanceof SearchHeaderListener) {
            listener = (SearchHeaderListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, after onAttach, so getActivity is set. getPublishSubject is called
        // twice, and a null result leaves the field null.
        if (getActivity() instanceof ActivityContact && ((ActivityContact) getActivity()).getPublishSubject() != null) {
            publishSubject = (((ActivityContact) getActivity()).getPublishSubject());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_header, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchEdit = view.findViewById(R.id.search);
        ((ImageView) view.findViewById(R.id.image_btn)).setOnClickListener(new n_2(this, 4));
        // The watcher is given this whole fragment, whose publishSubject may be null when the host
        // is not ActivityContact.
        searchEdit.addTextChangedListener(new ContactSearchWatcher(this));
    }

    public interface SearchHeaderListener {
        void onBackPressed();
    }
}

package com.dorvavo.app.appUseCases.garroro.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;

import java.util.HashMap;
import java.util.List;

import app.callbacks2.CallbackAdapter;
import app.city.CityListAdapter;
import app.garroro.listeners.BusinessCityPickListener;
import app.networking.callbacks.BusinessDetailsPresenter;
import app.ui.actions.ActionDispatcher;
import app.ui.handlers.SwitchClickListener;
import app.ui.handlers.SwitchClickListener2;

/**
 * The business details step: the city is picked from the list the presenter loads, and the state
 * follows from the pick. Back or skip leaves for home.
 */
public class FragmentBusinessDetails extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;

    public BusinessDetailsPresenter presenter;
    public LoaderView loaderView;
    public EditText cityInput;
    public Dialog cityPickerDialog;
    public Dialog productDialog;
    public String selectedState = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business_details, container, false);
        loaderView = rootView.findViewById(R.id.loader);
        loaderView.setRetryListener(new CallbackAdapter(this, 0));
        loaderView.setBackButtonListener(new ActionDispatcher(this, 0));
        rootView.findViewById(R.id.skip).setOnClickListener(new SwitchClickListener(this, 2));
        rootView.findViewById(R.id.knowMore).setOnClickListener(new SwitchClickListener2(this, 3));

        productDialog = new Dialog(requireContext());
        productDialog.setContentView(R.layout.dialog_product_info);
        cityPickerDialog = new Dialog(requireContext());
        cityInput = rootView.findViewById(R.id.cityInput);
        cityInput.setOnClickListener(v -> cityPickerDialog.show());

        presenter = new BusinessDetailsPresenter(getLifecycle(), this, rootView);
        presenter.load();
        return rootView;
    }

    /** The city list is ready: the picker shows it, and a pick fills the city and state. */
    public void onListLoaded(List<HashMap> cities) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        CityListAdapter adapter = new CityListAdapter();
        adapter.inflater = getLayoutInflater();
        adapter.cities = cities;
        adapter.listener = new BusinessCityPickListener(this, cities);
        list.setAdapter(adapter);
        cityPickerDialog.setContentView(list);
    }

    public void showLoader() {
        loaderView.showState(null, "only_loader");
    }

    public void hideLoader() {
        loaderView.reset();
    }

    public void showMessage(View rootView, String message, boolean isError) {
        showSnackBar(rootView, message, true, isError);
    }
}

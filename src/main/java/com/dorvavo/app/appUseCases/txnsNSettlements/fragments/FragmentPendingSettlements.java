/*
 * Shows the pending settlements list with a formatted total. onCreateView inflates the layout and
 * wires the back, retry and support-contact clicks. It then builds a PendingSettlementsScreen,
 * gives it this fragment and the container, and starts the load. The PendingSettlementsModel
 * methods below are the screen's side of that exchange: loader show and hide, snackbar messages,
 * and rendering of the response. The container is kept so showLoader can still produce a loader if
 * loaderView is null.
 */
package com.dorvavo.app.appUseCases.txnsNSettlements.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DispatchingCallback;
import app.callbacks2.ListenerAdapter;

import app.home.callbacks.ClickDispatcher;

import app.ui.ViewClickListener;

import app.config.ConfigRepository;

import app.handlers.PendingSettlementsScreen;

import app.home.adapters.SettlementAdapter;

import app.ui.settlements.PendingSettlementsListener;

import carbon.widget.LanguageOrBackClickListener;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.baseClasses.MessageListener;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import contracts.PendingSettlementsModel;

import pending.PendingSettlementsResponse;

public class FragmentPendingSettlements extends BaseFragment implements PendingSettlementsModel {

	public static final int DEFAULT_VALUE = 0;

	public MessageListener listener;
	public ViewGroup containerView;
	public TextView totalAmountView;
	public RecyclerView settlementsRecycler;
	public LoaderView loaderView;
	public PendingSettlementsScreen presenter;

	@Override
	public void showPendingSettlements(@NonNull PendingSettlementsResponse response) {
		// The total is shown only for non-blank text. parseDouble throws NumberFormatException on
		// non-numeric text.
		if(StringUtils2.isValidText(response.getTotalAmount())){
			// The #,### pattern groups thousands with commas and shows no fraction digits, and
			// Locale.ENGLISH fixes the separators. For example, 1234567.8 is shown as 1,234,568.
			DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
			df.applyPattern("#,###");
			totalAmountView.setText(df.format(Double.parseDouble(response.getTotalAmount())));
		}
		// The adapter gets its own formatter with the same pattern, and it is built even when the
		// total text is blank.
		DecimalFormat adapterFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
		adapterFormat.applyPattern("#,###");
		SettlementAdapter settlmentAdapter = new SettlementAdapter(getContext(), response.getSettlements(), new PendingSettlementsListener(), adapterFormat);
		settlementsRecycler.setAdapter(settlmentAdapter);
		settlementsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override
	public void showLoader(String title, String message) {
		// If loaderView is null, a detached copy of the layout is inflated only to obtain a
		// LoaderView, so showState has a target.
		if (loaderView == null) {
			View view = getLayoutInflater().inflate(R.layout.fragment_settlements, containerView, false);
			loaderView = view.findViewById(R.id.loaderView);
		}
		loaderView.showState(title, message);
	}

	@Override
	public void hideLoader() {
		// This requires loaderView to be set already, either by onCreateView or by showLoader.
		loaderView.reset();
	}

	@Override
	public void showMessage(View view, String text, boolean error) {
		// The error flag is not used; every message goes to showSnackBar with both flags true.
		showSnackBar(view, text, true, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Kept for the fallback inflation in showLoader and handed to the presenter as its root
		// view.
		containerView = container;
		View v = inflater.inflate(R.layout.fragment_settlements, container, false);
		ImageView back = v.findViewById(R.id.back);
		TextView supportContact = v.findViewById(R.id.supportContact);
		settlementsRecycler = v.findViewById(R.id.settlementsRecycler);
		TextView call = v.findViewById(R.id.call);
		loaderView = v.findViewById(R.id.loaderView);
		totalAmountView = v.findViewById(R.id.totalAmountView);

		// The loader's back and retry actions, and the back arrow below, each wrap this fragment
		// with an integer code that is interpreted inside those listener classes.
		loaderView.setBackButtonListener(new ListenerAdapter(this, 9));
		loaderView.setRetryListener(new DispatchingCallback(this, 10));

		back.setOnClickListener(new LanguageOrBackClickListener(this, 9));

		// The contact is underlined and made clickable only when the config, its support info and
		// a non-blank contact all exist. Otherwise supportContact and call keep their layout
		// defaults and get no click listeners.
		BPConfigModel bpConfigModel = ConfigRepository.config;
		if (bpConfigModel != null && bpConfigModel.getSupportInfo() != null && StringUtils2.isValidText(bpConfigModel.getSupportInfo().getSupportContact())) {

			SpannableString mobile = new SpannableString(ConfigRepository.config.getSupportInfo().getSupportContact());
			// The underline span runs from index 0 to the full length, so the whole contact text
			// is underlined.
			mobile.setSpan(new UnderlineSpan(), 0, ConfigRepository.config.getSupportInfo().getSupportContact().length(), 0);
			supportContact.setText(mobile);
			supportContact.setOnClickListener(new ClickDispatcher(this, supportContact, 2));

			call.setOnClickListener(new ViewClickListener(this, 5));
		}
		// value and rootView are assigned before loadPendingSettlements starts the request.
		presenter = new PendingSettlementsScreen();
		presenter.value = this;
		presenter.rootView = container;
		presenter.loadPendingSettlements();
		return v;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// listener stays null when the host does not implement MessageListener.
		if (context instanceof MessageListener) {
			listener = (MessageListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}

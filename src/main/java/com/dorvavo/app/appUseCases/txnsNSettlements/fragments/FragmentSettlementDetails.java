/*
 * Renders one settlement's details and its UPI transactions. onCreate reads the settlement_id
 * argument and goes back if it is missing. onCreateView binds the views, wires back, retry and
 * support clicks, then creates a SettlementDetailsScreen with this fragment and the container and
 * asks it to load that id. renderSettlementDetails fills each field only when the response carries
 * a usable value, formats the amount and time, toggles the UTR block, and builds a transaction
 * list grouped by date. showLoader and hideLoader drive the LoaderView around the request.
 */
package com.dorvavo.app.appUseCases.txnsNSettlements.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.DialogClickListener;
import app.click.SettingsClickListener;

import app.deeplink.DeepLinkRouter;

import app.handler.ActionDispatcher;

import app.model.settlement.TotalList;
import app.model.settlement.UpiTransaction;

import app.nach.callbacks.TaggedCallback;

import app.ui.ViewClickDispatcher;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.UPITxnModel;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app.helperPackages.utils.ViewUtils;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.HashSet;

import app.home.adapters.TxnListAdapter;

import contracts.SettlementDetailsModel;

import details.SettlementDetailsResponse;

import app.handlers.SettlementDetailsScreen;

import app.config.ConfigRepository;

public class FragmentSettlementDetails extends BaseFragment implements SettlementDetailsModel {
	public static final int DEFAULT_VALUE = 0;

	public ImageView sideLogoView;
	public ImageView bankLogoView;
	public View utrContainer;
	public LinearLayout utrLayout;
	public LinearLayout chatSupportLayout, callSupportLayout;
	public TextView supportContactView;
	public TextView amountView;
	public TextView dateTimeView;
	public TextView utrView;
	public TextView settleToView;
	public TextView beneficiaryView;
	public TextView settlementTextView;
	public RecyclerView txnRecycler;

	public final DeepLinkRouter dataHelper = new DeepLinkRouter();
	public String settlementId;
	public LoaderView loaderView;
	public ViewGroup containerView;

	public SettlementDetailsScreen detailsPresenter;


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() == null) return;
		settlementId = getArguments().getString("settlement_id", null);
		// A missing id goes through the activity's back handling, which in
		// ActivitySettlementDetails finishes the activity.
		if (settlementId == null) {
			requireActivity().onBackPressed();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void showMessage(View view, String text, boolean error) {
		// The error flag is not used; every message goes to showSnackBar with both flags true.
		showSnackBar(view, text, true, true);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		containerView = container;
		View view = inflater.inflate(R.layout.fragment_settlements_details, container, false);
		TextView call = view.findViewById(R.id.call);
		TextView supportContact = view.findViewById(R.id.supportContact);
		loaderView = view.findViewById(R.id.loaderView);

		// The back and retry listeners wrap this fragment with integer codes that are interpreted
		// inside those classes.
		loaderView.setBackButtonListener(new ActionDispatcher(this, 6));
		loaderView.setRetryListener(new TaggedCallback(this, 10));

		settlementTextView = view.findViewById(R.id.settlementText);
		sideLogoView = view.findViewById(R.id.sideLogo);
		amountView = view.findViewById(R.id.amount);
		dateTimeView = view.findViewById(R.id.date_time);
		utrView = view.findViewById(R.id.settlement_utr);
		settleToView = view.findViewById(R.id.accountType);
		bankLogoView = view.findViewById(R.id.bank_logo);
		beneficiaryView = view.findViewById(R.id.bankAccountNo);
		ImageView back = view.findViewById(R.id.back);
		utrContainer = view.findViewById(R.id.utrContainer);
		utrLayout = view.findViewById(R.id.utr_layout);
		callSupportLayout = view.findViewById(R.id.call_layout);
		chatSupportLayout = view.findViewById(R.id.chat_layout);
		supportContactView = view.findViewById(R.id.support_number);

		back.setOnClickListener(new ViewClickDispatcher(this, 5));
		txnRecycler = view.findViewById(R.id.transaction_recycler_view);

		BPConfigModel bpConfigModel = ConfigRepository.config;
		// The support number and the chat and call actions are wired only when the config, its
		// support info and a non-blank contact all exist. setTextOrHide receives the contact text.
		if (bpConfigModel != null && bpConfigModel.getSupportInfo() != null && StringUtils2.isValidText(bpConfigModel.getSupportInfo().getSupportContact())) {
			ViewUtils.setTextOrHide(supportContactView, bpConfigModel.getSupportInfo().getSupportContact());
			chatSupportLayout.setOnClickListener(new DialogClickListener(this, 6));
			callSupportLayout.setOnClickListener(new SettingsClickListener(this, 4));
		}

		detailsPresenter = new SettlementDetailsScreen();
		detailsPresenter.value = this;
		detailsPresenter.rootView = container;
		// settlementId was read in onCreate, which runs before onCreateView.
		detailsPresenter.loadSettlementDetails(settlementId);
		return view;
	}

	@Override
	public void renderSettlementDetails(SettlementDetailsResponse response) {
		// Returns early once the fragment has no Context, because Glide.with and the layout
		// manager below both need one.
		if(getContext() == null) return;
		// getSettlementDetails() is called again for each field and must not be null when this
		// method runs.
		if (StringUtils2.isValidText(response.getSettlementDetails().getText())) {
			settlementTextView.setText(response.getSettlementDetails().getText());
		}
		if (StringUtils2.isValidText(response.getSettlementDetails().getSideLogo())) {
			Glide.with(getContext())
					.load(response.getSettlementDetails().getSideLogo())
					.into(sideLogoView);
		}
		if (response.getSettlementDetails().getTotalTxnAmount() != null) {
			Number totalTxnAmount = response.getSettlementDetails().getTotalTxnAmount();
			String amountText;
			// Whole amounts are shown without decimals, others with two
			try {
				// Minimum fraction digits are set on the static formatter itself, so the setting
				// stays on that shared instance after this call.
				NumberFormat amountFormat = CurrencyFormatter.currencyFormat;
				// The comparison is done in float. For 150, ceil gives 150.0, which is equal, so
				// no decimals are shown. For 150.5, ceil gives 151.0, which differs, so at least
				// two decimals are shown.
				if (Math.ceil(totalTxnAmount.floatValue()) == totalTxnAmount.floatValue()) {
					amountFormat.setMinimumFractionDigits(0);
				} else {
					amountFormat.setMinimumFractionDigits(2);
				}
				amountText = amountFormat.format(totalTxnAmount);
			} catch (Exception e) {
				amountText = String.valueOf(totalTxnAmount);
			}
			amountView.setText(amountText);
		}
		// A zero timestamp leaves the date view unchanged. The value is multiplied by the long
		// literal 1000L, so the millisecond product is computed in long.
		if (response.getSettlementDetails().getTimestamp() != 0) {
			// The same millisecond value is formatted twice, once as a day and once as a clock
			// time, and the two parts are joined with " | ".
			String dateString = HelperUtils.formatPreviousDay(response.getSettlementDetails().getTimestamp() * 1000L, "dd MMM ''yy") + " | " + HelperUtils.formatPreviousDay(response.getSettlementDetails().getTimestamp() * 1000L, "hh:mm aa");
			dateTimeView.setText(dateString);
		}
		// With a UTR, both UTR views are shown and the date is start-aligned. Without one, both
		// UTR views are GONE and the date is centered.
		if (StringUtils2.isValidText(response.getSettlementDetails().getUtr())) {
			utrContainer.setVisibility(View.VISIBLE);
			utrLayout.setVisibility(View.VISIBLE);
			dateTimeView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			utrView.setText(response.getSettlementDetails().getUtr());
		} else {
			utrContainer.setVisibility(View.GONE);
			utrLayout.setVisibility(View.GONE);
			dateTimeView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		}
		if (StringUtils2.isValidText(response.getSettlementDetails().getSettleTo())) {
			settleToView.setText(response.getSettlementDetails().getSettleTo());
		}
		if (StringUtils2.isValidText(response.getSettlementDetails().getBeneficiaryName())) {
			beneficiaryView.setText(response.getSettlementDetails().getBeneficiaryName());
		}
		if (StringUtils2.isValidText(response.getSettlementDetails().getBankLogo())) {
			Glide.with(getContext())
					.load(response.getSettlementDetails().getBankLogo())
					.into(bankLogoView);
		}
		// When txnData is null or empty, the recycler gets no layout manager and no adapter.
		if (response.getTxnData() != null && response.getTxnData().length != 0) {
			UpiTransaction[] upiTxnList = response.getTxnData();
			TotalList<Object> responseList = new TotalList<>();
			HashSet<String> dateSet = new HashSet<>();
			// Insert a date header before the first transaction of each day
			for (UPITxnModel item : upiTxnList) {
				String date = HelperUtils.formatPreviousDay(item.getPaymentTimestamp() * 1000L, "dd MMM ''yy");
				// Because dateSet remembers every day already seen, a day that reappears after a
				// different day gets no second header. For example, days A, B, A give [A, t1, B,
				// t2, t3], so the grouping relies on the array already being in day order.
				if (!dateSet.contains(date)) {
					dateSet.add(date);
					responseList.renderableList.add(date);
				}
				responseList.renderableList.add(item);
			}
			txnRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
			// Both extra adapter arguments are null here, whereas FragmentTransactionList passes
			// its callback and a u_2 object in those positions.
			TxnListAdapter adapter = new TxnListAdapter(responseList.renderableList, null, null);
			txnRecycler.setAdapter(adapter);
		}
	}

	@Override
	public void showLoader(String title, String message) {
		if (loaderView == null) {
			// If loaderView is null, a detached copy of the layout is inflated only to obtain a
			// LoaderView for showState.
			View view = getLayoutInflater().inflate(R.layout.fragment_settlements_details, containerView, false);
			loaderView = view.findViewById(R.id.loaderView);
		}
		loaderView.showState(title, message);
	}

	@Override
	public void hideLoader() {
		// This requires loaderView to be set already, either by onCreateView or by showLoader.
		loaderView.reset();
	}
}

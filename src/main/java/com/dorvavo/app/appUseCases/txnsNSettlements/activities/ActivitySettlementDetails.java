/*
 * Hosts the settlement details screen: it reads the settlementId intent extra, hands it to a new
 * FragmentSettlementDetails as its settlement_id argument, and places that fragment in
 * frameLayout. If the extra is absent, the activity closes at once.
 */
package com.dorvavo.app.appUseCases.txnsNSettlements.activities;

import android.os.Bundle;

import androidx.activity.m_2;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentSettlementDetails;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;

public class ActivitySettlementDetails extends BaseActivity {

	private static final String FRAGMENT_SETTLEMENT_DETAILS = "FragmentSettlementDetails";

	/**
	 * Back calls finish directly, so no fragment is popped first. This is also where
	 * FragmentSettlementDetails lands when it calls onBackPressed because of a missing id.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settlement_details);
		trackScreenView("settlement_details");

		if (getIntent().getStringExtra("settlementId") != null) {
			Bundle bundle = m_2.c("settlement_id", getIntent().getStringExtra("settlementId"));
			FragmentSettlementDetails fragmentSettlementDetails = new FragmentSettlementDetails();
			fragmentSettlementDetails.setArguments(bundle);
			transactFragment(R.id.frameLayout, fragmentSettlementDetails, FRAGMENT_SETTLEMENT_DETAILS);
		} else {
			finish();
		}
	}
}

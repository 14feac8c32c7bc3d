package com.dorvavo.app.appUseCases.txnsNSettlements.activities;

import android.os.Bundle;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentPendingSettlements;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;

/** Hosts FragmentPendingSettlements, the list of settlements still to be paid out. */
public class ActivityPendingSettlements extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pending_settlements);
		transactFragment(R.id.frameLayout, new FragmentPendingSettlements(), "FragmentPendingSettlements");
	}
}

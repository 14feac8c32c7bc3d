package com.dorvavo.app.appUseCases.garroro.activities;

import android.os.Bundle;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.garroro.fragments.FragmentReferral;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.utils.AppRouter;

/**
 * The referral step of the business sign-up, opened from the business map with the map's default
 * and marker coordinates; the referral is sent with the default ones. Done or skipped, it goes home.
 */
public class ActivityGarroRo extends BaseActivity implements FragmentReferral.ReferralListener {

    public static String DEFAULT_LAT = "0.0";
    public static String DEFAULT_LNG = "0.0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garro_ro);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        DEFAULT_LAT = extras.getString("defaultLat", DEFAULT_LAT);
        DEFAULT_LNG = extras.getString("defaultLng", DEFAULT_LNG);
        if (savedInstanceState == null) {
            FragmentReferral fragment = new FragmentReferral();
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    public void redirectToHome() {
        AppRouter.openHome(this, null);
        finish();
    }
}

/*
 * Hosts the alert-list fragment and routes away from settings. Back opens home, a login redirect
 * from the fragment opens the auth screen, and a child result of 10001 is passed upward before
 * this screen closes.
 */
package com.dorvavo.app.appUseCases.settings.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.utils.AppRouter;
import com.dorvavo.app2.helperPackages.utils.ScreenRouter;

public class ActivitySettings extends BaseActivity implements FragmentListAlerts.OnFragmentInteractionListener {

    private static final int REQUEST_ACTIVITY_HOME_FINISH = 10001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode, not requestCode. When a child finishes with 10001, this screen returns
        // the same code and closes, so the finish cascades down the stack.
        if (resultCode == REQUEST_ACTIVITY_HOME_FINISH) {
            setResult(REQUEST_ACTIVITY_HOME_FINISH);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Skips super and finishes after opening home, so settings is not left behind home.
        AppRouter.openHome(this,null);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        transactFragment(R.id.container, new FragmentListAlerts(), "FragmentListAlerts");
    }

    @Override
    public void redirectToLogingScreen() {
        new ScreenRouter(this).openAuth();
        finish();
    }
}

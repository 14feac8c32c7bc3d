package com.dorvavo.app.appUseCases.locationPermission;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.registration.activities.ActivityRegistration;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.PermissionHelper;

import app.click.ViewClickAdapter;
import app.ui.ViewClickDispatcher;

/**
 * Shown by ActivityRegistration when fine location is refused. With "isLocationTotallyDenied" the
 * permission can only be given in the app's settings; otherwise it is asked for again.
 */
public class ActivityLocationPermission extends BaseActivity {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_permission);
        boolean totallyDenied = getIntent().getBooleanExtra("isLocationTotallyDenied", false);
        View enable = findViewById(R.id.enableLocation);
        View settings = findViewById(R.id.gotoSettings);
        enable.setVisibility(totallyDenied ? View.GONE : View.VISIBLE);
        settings.setVisibility(totallyDenied ? View.VISIBLE : View.GONE);
        enable.setOnClickListener(new ViewClickAdapter(this, 1));
        settings.setOnClickListener(new ViewClickDispatcher(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the settings with the permission given: registration goes on.
        if (PermissionHelper.areAllGranted(PERMISSIONS)) {
            openRegistration(this);
        }
    }

    public static void onEnableLocationClick(ActivityLocationPermission activity, View view) {
        // ActivityRegistration asks for the permission again when it starts.
        openRegistration(activity);
    }

    public static void onGotoSettingsClick(ActivityLocationPermission activity, View view) {
        HelperUtils.openAppSettings(activity);
    }

    private static void openRegistration(ActivityLocationPermission activity) {
        activity.startActivity(new Intent(activity, ActivityRegistration.class));
        activity.finish();
    }
}

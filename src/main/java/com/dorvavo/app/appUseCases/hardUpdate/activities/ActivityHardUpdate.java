/*
 * Shows the hard-update screen, records a view event when it is created, and sends the user to the
 * app's store listing when the update button is tapped. The tap first tries the market: URI and
 * falls back to the web listing if no app handles it. Any other throwable is logged and reported
 * with a toast, so the screen stays open.
 */
package com.dorvavo.app.appUseCases.hardUpdate.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

import common.MainThreadPoster;

public class ActivityHardUpdate extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hard_update);
        initViews();
        recordEvent("hard_update_screen");
    }

    private void initViews() {
        findViewById(R.id.updateButton).setOnClickListener(this::onUpdateClick);
    }

    /**
     * Static overload that forwards to the private click handler of the given activity.
     */
    public static void onUpdateClick(ActivityHardUpdate activity, View v) {
        activity.onUpdateClick(v);
    }

    private void onUpdateClick(View v) {
        // open playstore
        Runnable openStore = () -> {
            final String appPackageName = getPackageName();
            try {
                // The market scheme is tried first. If no installed app can handle it, the
                // ActivityNotFoundException falls through to the https listing for the same
                // package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        };
        // The store launch runs while holding the monitor of MainThreadPoster's class object. Any
        // Throwable from either launch, including a failed fallback, is logged and shown as a
        // generic error toast instead of crashing the activity.
        synchronized (MainThreadPoster.class) {
            try {
                openStore.run();
            } catch (Throwable t) {
                HelperUtils.logException(t);
                Toast.makeText(ActivityHardUpdate.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }
}

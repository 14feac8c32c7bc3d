/*
 * Dialog button handler that dismisses the dialog and opens the system screen for setting a new
 * device lock credential. It falls back to the security settings screen when no activity handles
 * that action.
 */
package com.dorvavo.app.helperPackages.utils;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Context context = this.context;
        dialog.dismiss();

        try {
            context.startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));
        } catch (ActivityNotFoundException notFound) {
            // If this action also has no handler, its ActivityNotFoundException propagates out of
            // onClick.
            context.startActivity(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS));
        }
    }
}

/*
 * Dialog button handler that dismisses the dialog and then opens this app's settings screen
 * through HelperUtils.openAppSettings, using the context given at construction.
 */
package com.dorvavo.app.helperPackages.utils;

import android.content.Context;
import android.content.DialogInterface;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public AppSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        HelperUtils.openAppSettings(context);
    }
}

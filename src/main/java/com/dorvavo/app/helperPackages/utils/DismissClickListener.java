/*
 * Dismisses the dialog whose button was clicked; the which argument is ignored.
 */
package com.dorvavo.app.helperPackages.utils;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Forwards a dialog's show event, with the shown DialogInterface, to the static
 * ReadSMSPermissionDialog.onSheetShown handler.
 */
package com.dorvavo.app2.appUseCases.home.dialogs;

import android.content.DialogInterface;

public final class ReadSmsPermissionShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ReadSMSPermissionDialog.onSheetShown(dialogInterface);
    }
}

/*
 * Passes a dialog button click, with the dialog and the clicked button index unchanged, to
 * ActivitySimBinding.dismissDialog.
 */
package com.dorvavo.app.appUseCases.simCardBinding.activities;

import android.content.DialogInterface;

public final class SimBindingDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ActivitySimBinding.dismissDialog(dialogInterface, n);
    }

}

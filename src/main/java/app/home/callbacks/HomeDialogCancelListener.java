/*
 * On cancel of a home dialog, it dismisses the fragment's dialog if one exists and then reloads
 * the feed with the tag, source and flag the fragment has kept pending.
 */
package app.home.callbacks;

import android.content.DialogInterface;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

public final class HomeDialogCancelListener implements DialogInterface.OnCancelListener {
    public final FragmentHome fragment;

    public HomeDialogCancelListener(FragmentHome fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        // The reload runs even when no dialog was held, using whatever pending values the fragment
        // has at that moment.
        fragment.reloadFeed(fragment.pendingTag, fragment.pendingSource, fragment.pendingFlag);
    }
}

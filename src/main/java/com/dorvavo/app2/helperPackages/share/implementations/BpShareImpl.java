/*
 * Turns a BpShareData into an ACTION_SEND intent and starts it from a weakly held Activity, either
 * pinned to one app's package or through the system chooser. Callers fill the data with
 * BpShareData's chained setters and then call share. The result is false when the Activity is
 * gone, when the pinned app is reported missing, or when anything in the build-and-start steps
 * throws; that last case is also logged.
 */
package com.dorvavo.app2.helperPackages.share.implementations;

import android.app.Activity;
import android.content.Intent;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType;
import com.dorvavo.app2.helperPackages.share.interfaces.IBpShare;
import com.dorvavo.app2.helperPackages.share.models.BpShareData;
import com.dorvavo.app2.helperPackages.utils.CommonUtils;
import com.dorvavo.app2.helperPackages.utils.StringUtils;
import com.dorvavo.app2.helperPackages.utils.UtilsExtensionKt;

import java.lang.ref.WeakReference;

public class BpShareImpl implements IBpShare
{
    /**
     * Weak so this helper does not keep a finished Activity alive; once it is collected, share
     * returns false.
     */
    private final WeakReference<Activity> wActivity;

    public BpShareImpl(final Activity activity) {
        wActivity = new WeakReference<>(activity);
    }

    @Override
    public boolean share(BpShareData shareData) {
        if (wActivity.get() != null) {
            final Activity activity = wActivity.get();
            try {
                Intent oIntent = new Intent(Intent.ACTION_SEND);
                // Message and title go in only if isValidString passes, so empty text and the
                // literal "null" are left out.
                if (StringUtils.isValidString(shareData.getMessage())) oIntent.putExtra(Intent.EXTRA_TEXT, shareData.getMessage());
                if (shareData.getUri() != null) oIntent.putExtra(Intent.EXTRA_STREAM, shareData.getUri());
                if (StringUtils.isValidString(shareData.getTitle())) oIntent.putExtra(Intent.EXTRA_TITLE, shareData.getTitle());
                oIntent.setType(shareData.getShareType().getType());

                if (shareData.getAppType() == EShareAppType.WhatsApp) {
                    if (!CommonUtils.INSTANCE.isAppInstall(activity, shareData.getAppType().getPackageName())) return false;
                    oIntent.setPackage(shareData.getAppType().getPackageName());
                    activity.startActivity(oIntent);
                } else {
                    activity.startActivity(Intent.createChooser(oIntent, activity.getResources().getString(R.string.share_via)));
                }
                // True means startActivity returned without throwing, not that anything was sent.
                return true;
            } catch (Exception ex) {
                UtilsExtensionKt.logOnFirebase(ex);
                return false;
            }
        }
        return false;
    }
}

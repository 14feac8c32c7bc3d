/*
 * Closes as soon as it opens: onCreate lets BaseActivity do its setup and then calls finish, so no
 * screen of its own stays visible.
 */
package com.dorvavo.app.helperPackages.devConsole;

import android.os.Bundle;

import base.BaseActivity;
import prefs.PreferenceStore;

import com.dorvavo.app.helperPackages.utils.StringUtils2;

public class ActivityDevConsole extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // always ends in a NullPointerException
    public final void checkDevVisa() {
        String visa = PreferenceStore.getString("dev_visa", null);
        if (StringUtils2.isValidText(visa)) {
            PreferenceStore.getString("dev_visa", null);
            throw null;
        }
        throw null;
    }


    // always ends in a NullPointerException
    public final void checkDevUrl() {
        String url = PreferenceStore.getString("dev_url", null);
        if (StringUtils2.isValidText(url)) {
            PreferenceStore.getString("dev_url", null);
            throw null;
        }
        throw null;
    }


}

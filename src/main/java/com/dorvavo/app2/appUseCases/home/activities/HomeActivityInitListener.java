/*
 * Relays the Mobile Ads SDK's initialization-complete callback to the static
 * HomeActivity.onAdsInitializationComplete handler, passing the status object straight through.
 */
package com.dorvavo.app2.appUseCases.home.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class HomeActivityInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        HomeActivity.onAdsInitializationComplete(initializationStatus);
    }
}

// Stand-in for Huawei's install-referrer library (com.huawei.hms:ads-installreferrer), which no registry here
// serves: the listener that the Branch SDK implements for the AppGallery referrer. Branch asks for that
// referrer only when Huawei's client is present, which it never is here.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

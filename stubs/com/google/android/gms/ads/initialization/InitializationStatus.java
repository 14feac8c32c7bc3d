// Stand-in for the Google Mobile Ads SDK: the start-up result handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}

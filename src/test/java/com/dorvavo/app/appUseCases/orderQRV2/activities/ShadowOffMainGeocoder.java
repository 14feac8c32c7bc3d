package com.dorvavo.app.appUseCases.orderQRV2.activities;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A geocoder that finds one Pune address and notes whether it was asked on the main thread. */
@Implements(Geocoder.class)
public class ShadowOffMainGeocoder {
    public static Boolean askedOnMain;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        askedOnMain = Looper.myLooper() == Looper.getMainLooper();
        Address address = new Address(Locale.US);
        address.setPostalCode("411038");
        address.setAdminArea("Maharashtra");
        address.setSubAdminArea("Pune");
        return Collections.singletonList(address);
    }
}

/*
 * Once Google Maps delivers the map, hands it to the fragment and clears it. Then centres the
 * camera on the fragment's location at zoom 18 and installs a camera-idle listener built from the
 * fragment.
 */
package app.handler;

import androidx.compose.ui.graphics.colorspace.r_2;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class OrderQrMapReadyListener implements OnMapReadyCallback {

    public final FragmentOrderQrMap fragment;

    public OrderQrMapReadyListener(FragmentOrderQrMap fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // Stored first because the following calls read the map back through the fragment's
        // getter.
        fragment.setMGoogleMap(map);
        map.clear();
        fragment.getMGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(fragment.getLatLng(), 18.0f));
        fragment.getMGoogleMap().setOnCameraIdleListener(new r_2(fragment, 4));
    }
}

package app.handler;

import android.os.RemoteException;

import androidx.compose.ui.graphics.colorspace.r_2;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class OrderQrMapReadyListener implements OnMapReadyCallback {

    public final FragmentOrderQrMap fragment;

    public OrderQrMapReadyListener(FragmentOrderQrMap fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        fragment.googleMap = map;
        try {
            map.a.o0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        fragment.googleMap.a(CameraUpdateFactory.a(fragment.selectedLatLng, 18.0f));
        fragment.googleMap.c(new r_2(fragment, 4));
    }
}

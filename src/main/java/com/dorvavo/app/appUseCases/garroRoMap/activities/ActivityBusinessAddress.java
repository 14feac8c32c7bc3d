package com.dorvavo.app.appUseCases.garroRoMap.activities;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import carbon.widget.Button;

import com.dorvavo.app.appUseCases.garroro.activities.ActivityGarroRo;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity2;
import com.dorvavo.app.helperPackages.utils.PermissionHelper;
import com.dorvavo.app2.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.zzae;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Map screen for choosing a business location. It centres on the device's last known location and
 * sends the default and marker coordinates to ActivityGarroRo.
 */
public class ActivityBusinessAddress extends BaseActivity2 implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private GoogleMap mMap;
    /**
     * All four coordinates stay 0.0 until a location arrives. Pressing Next before then sends
     * "0.0" strings.
     */
    private double defaultLat;
    private double defaultLng;
    private double markerLat;
    private double markerLng;
    /**
     * Stays null until the first location arrives, so the location button does nothing before
     * then.
     */
    private LatLng defaultLatLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_address);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map1);
        mapFragment.P(this);
        View nextButton = (Button) findViewById(R.id.next);
        ImageView myLocationIcon = findViewById(R.id.back);
        myLocationIcon.setOnClickListener(this::onDefaultLocationClick);
        nextButton.setOnClickListener(this::onNextClick);
        recordEvent("link_qr_map_screen");
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {
            // A missing style resource is ignored and the default style stays. A RemoteException
            // is rethrown unchecked.
            MapStyleOptions styleOptions = MapStyleOptions.I0(this);
            try {
                googleMap.a.M2(styleOptions);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } catch (Resources.NotFoundException e) {

        }

        if (mMap != null)
            mMap.c(() -> updateMarkerFromMap(googleMap));

        // The client is built only after the map is ready, so goToLocation, which uses mMap, never
        // runs with mMap unset.
        initGoogleApiClient();

    }

    private void updateMarkerFromMap(GoogleMap googleMap) {
        markerLat = googleMap.b().a.a;
        markerLng = googleMap.b().a.b;
    }

    private void goToLocation(LatLng latLng) {
        // inner circle: translucent blue fill with a white stroke
        CircleOptions innerCircle = new CircleOptions();
        innerCircle.a = latLng;
        innerCircle.b = 30.0;
        innerCircle.e = 0x334285F4;
        innerCircle.d = 0xFFFFFFFF;
        innerCircle.c = 10.0F;
        try {
            new Circle(mMap.a.d0(innerCircle));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // outer circle: lighter fill with a thin blue stroke
        CircleOptions outerCircle = new CircleOptions();
        outerCircle.a = latLng;
        outerCircle.b = 80.0;
        outerCircle.e = 0x3364B5F6;
        outerCircle.d = 0x334285F4;
        outerCircle.c = 1.0F;
        try {
            new Circle(mMap.a.d0(outerCircle));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        CameraUpdate update;
        try {
            ICameraUpdateFactoryDelegate delegate = CameraUpdateFactory.a;
            Preconditions.k(delegate, "CameraUpdateFactory is not initialized");
            update = new CameraUpdate(delegate.C2(latLng));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        mMap.a(update);

        mMap.a(CameraUpdateFactory.a(latLng, 16));

    }

    /**
     * Does nothing until defaultLatLng has been set by onConnected.
     */
    private void onDefaultLocationClick(View view) {
        if (defaultLatLng != null) {
            CameraUpdate update;
            try {
                ICameraUpdateFactoryDelegate delegate = CameraUpdateFactory.a;
                Preconditions.k(delegate, "CameraUpdateFactory is not initialized");
                update = new CameraUpdate(delegate.C2(defaultLatLng));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            mMap.a(update);
            mMap.a(CameraUpdateFactory.a(defaultLatLng, 16));
        }
    }

    /**
     * Coordinates travel as strings, so ActivityGarroRo has to parse them.
     */
    private void onNextClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("defaultLat", String.valueOf(defaultLat));
        bundle.putString("defaultLng", String.valueOf(defaultLng));
        bundle.putString("markerLat", String.valueOf(markerLat));
        bundle.putString("markerLng", String.valueOf(markerLng));
        Intent intent = new Intent(this, ActivityGarroRo.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initGoogleApiClient(){
        GoogleApiClient.Builder mGoogleApiBuilder = new GoogleApiClient.Builder(this);
        mGoogleApiBuilder .a(LocationServices.a);
        mGoogleApiBuilder.l.add(this);
        mGoogleApiBuilder.m.add(this);
        mGoogleApiBuilder.b().d();
    }

    @Override
    public void onConnected(Bundle bundle) {
        LocationRequest mLocationRequest = LocationRequest.I0();
        zzae.a(100);
        mLocationRequest.a = 100;
        mLocationRequest.K0(1000L);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Needs both fine and coarse permission. No permission is requested here, so without both
        // the map never moves and every coordinate stays 0.0.
        if (PermissionHelper.areAllGranted(permissions)) {
            zzbp mFusedLocationClient = new zzbp(this, this, zzbp.k, Api.ApiOptions.U, GoogleApi.Settings.c);
            try {
                mFusedLocationClient.d().f(location -> {
                    // A null last location leaves every coordinate at its earlier value.
                    if (location != null) {
                        defaultLat = location.getLatitude();
                        defaultLng = location.getLongitude();
                        // The marker starts at the device location, so Next without a marker
                        // update sends identical default and marker values.
                        markerLat = defaultLat;
                        markerLng = defaultLng;
                        defaultLatLng = new LatLng(defaultLat, defaultLng);
                        goToLocation(defaultLatLng);
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }

    /**
     * Required by the interfaces. Suspension, connection failure and location changes are all
     * ignored.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

}

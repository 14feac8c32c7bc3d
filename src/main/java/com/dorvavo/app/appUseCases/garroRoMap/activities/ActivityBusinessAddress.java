/*
 * Lets the user pick a point by panning a map, starting at the device's last known location, and
 * passes that point on to ActivityGarroRo. onCreate requests the map, and onMapReady styles it,
 * installs a camera-idle listener that copies the map centre into markerLat/markerLng, then builds
 * and connects the location client. When onConnected fires with location permissions granted, the
 * last location becomes both the default and the marker coordinates, and goToLocation draws two
 * circles and centres the camera there. The Next button sends all four coordinates; the back icon
 * returns the camera to the default point.
 */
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
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.utils.PermissionHelper;
import com.dorvavo.app2.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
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
public class ActivityBusinessAddress extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Assigned in onMapReady, and the location client is only built after that assignment, so
     * goToLocation always runs with a map present.
     */
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Both default fields stay 0.0 until a last location arrives, so pressing Next before then
     * sends "0.0" for them.
     */
    private double defaultLat;
    private double defaultLng;
    /**
     * Overwritten each time the camera stops moving, so these always hold the latest map centre
     * rather than a tapped point.
     */
    private double markerLat;
    private double markerLng;
    /**
     * Stays null until a location is received; onDefaultLocationClick uses that to ignore clicks
     * made before a location is known.
     */
    private LatLng defaultLatLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_address);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map1);
        // onMapReady is called later, once the map is available; nothing that needs mMap runs
        // before then.
        mapFragment.getMapAsync(this);
        View nextButton = (Button) findViewById(R.id.next);
        // The view with id back serves as the recentre icon here, not as a back button.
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
            // A missing style resource is ignored and the default style stays.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
        } catch (Resources.NotFoundException e) {

        }

        // Fires after every camera move, including the moves made by goToLocation, so the marker
        // starts out equal to the camera target.
        if (mMap != null)
            mMap.setOnCameraIdleListener(() -> updateMarkerFromMap(googleMap));

        initGoogleApiClient();

    }

    /**
     * The camera target is the map centre, so panning the map is what moves the chosen point.
     */
    public void updateMarkerFromMap(GoogleMap googleMap) {
        markerLat = googleMap.getCameraPosition().target.latitude;
        markerLng = googleMap.getCameraPosition().target.longitude;
    }

    private void goToLocation(LatLng latLng) {
        // inner circle: translucent blue fill with a white stroke
        CircleOptions innerCircle = new CircleOptions();
        // Radius is in metres; the top byte of each ARGB colour is alpha, so 0x33 gives 51/255,
        // about 20% opacity.
        innerCircle.center(latLng).radius(30.0).fillColor(0x334285F4).strokeColor(0xFFFFFFFF).strokeWidth(10.0F);
        mMap.addCircle(innerCircle);

        // outer circle: lighter fill with a thin blue stroke
        CircleOptions outerCircle = new CircleOptions();
        outerCircle.center(latLng).radius(80.0).fillColor(0x3364B5F6).strokeColor(0x334285F4).strokeWidth(1.0F);
        mMap.addCircle(outerCircle);

        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

        // Centres the camera on the point at zoom level 16.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

    }

    private void onDefaultLocationClick(View view) {
        // defaultLatLng is only set after the map exists, so this check also keeps mMap from being
        // used before it is assigned.
        if (defaultLatLng != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(defaultLatLng));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 16));
        }
    }

    /**
     * Coordinates travel as strings, so ActivityGarroRo has to parse them.
     */
    public void onNextClick(View view) {
        // String.valueOf turns a double such as 12.9716 into "12.9716", and an unset value into
        // "0.0".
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
        // Registers this activity for both connection success and failure, which is what makes
        // onConnected run.
        GoogleApiClient.Builder mGoogleApiBuilder = new GoogleApiClient.Builder(this);
        mGoogleApiBuilder.addApi(LocationServices.API);
        mGoogleApiBuilder.addConnectionCallbacks(this);
        mGoogleApiBuilder.addOnConnectionFailedListener(this);
        mGoogleApiClient = mGoogleApiBuilder.build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1000L);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both fine and coarse permission must be granted; otherwise no location is read and the
        // default stays at 0,0.
        if (PermissionHelper.areAllGranted(permissions)) {
            try {
                LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
                    // The last location can be null when no fix is cached; in that case the camera
                    // and all coordinates keep their previous values.
                    if (location != null) {
                        defaultLat = location.getLatitude();
                        defaultLng = location.getLongitude();
                        // The marker starts equal to the default, so pressing Next without panning
                        // sends two identical coordinate pairs.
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

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onDestroy() {
        // The client is null if the map never became ready; otherwise the callbacks are removed
        // before disconnecting so none arrive after destruction.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionFailedListener(this);
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        super.onDestroy();
    }

}

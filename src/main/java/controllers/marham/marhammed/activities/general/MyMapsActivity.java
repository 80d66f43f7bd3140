/*
 * Lets the user pick a spot on a map and returns it to the caller as latitude, longitude and
 * address strings. onCreate connects a GoogleApiClient. Its onConnected callback and onMapReady
 * both run the permission check. A granted permission leads to a location-settings check, and a
 * satisfied or resolved setting starts fused location updates. The first fix places a draggable
 * marker and moves the camera there. After that, the camera move and idle callbacks keep latitude
 * and longitude on the camera target. The done button reverse-geocodes that target and, when an
 * address is found, returns it with result code 2 and closes.
 */
package controllers.marham.marhammed.activities.general;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabBookingActivity;
import controllers.marham.marhammed.viewholders2.MapScreenViews;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyMapsActivity
        extends BaseActivity
        implements PermissionListener, OnMapReadyCallback,
                   com.google.android.gms.maps.GoogleMap.OnCameraIdleListener,
                   com.google.android.gms.maps.GoogleMap.OnCameraMoveListener {


    /**
     * Built in initBinding, which onCreate runs before any view is touched.
     */
    private MapScreenViews views;
    /**
     * Set only in onMapReady; the camera listeners, loadAddress and showLocationOnMap all read it,
     * so they rely on the map having been delivered first.
     */
    private com.google.android.gms.maps.GoogleMap map;
    /**
     * Assigned each time startLocationUpdates runs with the permission granted, and null until
     * then.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private com.google.android.gms.location.LocationSettingsRequest locationSettingsRequest;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * One request code serves both the runtime permission request and the settings resolution
     * dialog. Their results arrive through different callbacks, onRequestPermissionsResult and
     * onActivityResult, so they do not collide.
     */
    private static final int REQUEST_LOCATION_IDENTIFIER = 123;
    /**
     * Chosen coordinates as decimal strings from String.valueOf, e.g. 24.8607 becomes "24.8607".
     * They are null until a fix or camera callback sets them, and onClick's done branch does
     * nothing while either is null.
     */
    private String latitude, longitude;
    /**
     * Result of the last reverse geocode; onClick reads it right after loadAddress to decide
     * whether a match was found.
     */
    private List<Address> addresses = new ArrayList<>();
    /**
     * First address line of the first geocoder match; it keeps its previous value when a lookup
     * finds nothing.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_maps);
        initBinding();
        initLocationViews();
        setConfirmLabel();
        buildGoogleApiClient();
        createLocationRequest();
        buildLocationSettingsRequest();
        // Connecting is asynchronous, so work that needs the client waits for onConnected.
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }

        // Hides the parent layout and shows the progress layout until the map callback onMapReady
        // swaps them back.
        showMapView();

        // The map arrives later through onMapReady; until then the map field stays null.
        views.getMapFragment().getMapAsync(this);


        setListeners();
    }

    /**
     * Returns silently when isConnected() is false. The connection callback onConnected() starts
     * the permission check again, which reaches this method once more.
     */
    private void checkLocationSettings() {
        if (!googleApiClient.isConnected())
            return;
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient,
                locationSettingsRequest).setResultCallback(settingsResultCallback);
    }

    private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener = connectionResult -> {
    };

    /**
     * onConnected is the point where checkLocationSettings stops returning early, so the
     * permission check is restarted there.
     */
    private final GoogleApiClient.ConnectionCallbacks connectionCallbacks =
            new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    ensureLocationPermission();
                }

                @Override
                public void onConnectionSuspended(int i) {
                }
            };
    /**
     * Either requests the runtime permission, whose answer comes back in
     * onRequestPermissionsResult, or goes straight to the settings check. It is called from
     * onConnected, onMapReady and the my-location button, so it can run more than once.
     */
    private void ensureLocationPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_IDENTIFIER);
        } else {
            checkLocationSettings();
        }
    }

    private void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(connectionCallbacks);
        builder.addOnConnectionFailedListener(connectionFailedListener);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
    }

    /**
     * Asks for updates every 1000 ms, accepting them as often as every 500 ms, at high accuracy.
     * Only the first fix is used, because the callback removes itself after it.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(
                LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Wraps locationRequest so the settings check tests the device against these exact needs. It
     * must run after createLocationRequest, and onCreate keeps that order.
     */
    private void buildLocationSettingsRequest() {
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    @Override
    protected void onDestroy() {
        // fusedLocationClient is null when updates were never started.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        googleApiClient.disconnect();
        super.onDestroy();
    }

    private void initBinding() {
        views = new MapScreenViews(this);
    }

    private void initLocationViews() {
    }

    /**
     * Reverse-geocodes the camera target, not the last GPS fix, asking for at most one match. On
     * an IOException, addresses stays the fresh empty list, so the caller sees no match. address
     * changes only when a match is returned.
     */
    private void loadAddress() {
        addresses = new ArrayList<>();
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // reverse-geocode the current camera target
            addresses = geocoder.getFromLocation(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clearing removes the markers stacked by camera moves before the permission check leads to a
     * new fix and a new marker.
     */
    private void onMyLocationClicked() {
        map.clear();
        ensureLocationPermission();
    }

    private final ResultCallback<Result> settingsResultCallback =
            this::handleSettingsResult;

    /**
     * SUCCESS starts updates right away. RESOLUTION_REQUIRED shows the system dialog, whose
     * outcome returns to onActivityResult under REQUEST_LOCATION_IDENTIFIER. Other status codes
     * take no action.
     */
    private void handleSettingsResult(Result result) {
        Status status = result.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                showLoadingView();
                startLocationUpdates();
                break;

            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    status.startResolutionForResult(this, REQUEST_LOCATION_IDENTIFIER);
                } catch (IntentSender.SendIntentException e) {
                }
                break;
        }
    }

    private void showMapView() {
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    private void showLoadingView() {
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * Checks the permission again because onActivityResult and onPermissionGranted also call it.
     * Without the permission it asks for it, and the flow resumes through
     * onRequestPermissionsResult.
     */
    private void startLocationUpdates() {
        showMapView();
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    null);
        } else {
            requestLocationPermission();
        }
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // Registers the camera listeners before any location work so that later camera changes
        // update latitude and longitude. It then shows the map layout and runs the same permission
        // check as onConnected.
        map = googleMap;
        googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_TERRAIN);
        map.setOnCameraMoveListener(this);
        map.setOnCameraIdleListener(this);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        showLoadingView();
        ensureLocationPermission();
    }

    /**
     * Results without a location are dropped. The first accepted result is passed to
     * showLocationOnMap with the current map field, and the updates stop there, so the camera stays
     * where the user moves it until the my-location button asks for a fix again.
     */
    private final com.google.android.gms.location.LocationCallback locationCallback =
            new com.google.android.gms.location.LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if (locationResult != null &&
                            locationResult.getLastLocation() != null) {
                        Location location =
                                locationResult.getLastLocation();
                        showLocationOnMap(location, map);
                        fusedLocationClient.removeLocationUpdates(this);
                    }
                }
            };

    /**
     * Adds a draggable marker, animates the camera to zoom 16 on the fix, turns on the my-location
     * layer, and stores the fix as the chosen coordinates. The camera callbacks then overwrite
     * those coordinates with the camera target as it moves and settles.
     */
    private void showLocationOnMap(Location location, com.google.android.gms.maps.GoogleMap googleMap) {
        try {
            showLoadingView();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions marker = new MarkerOptions();
            marker.position(latLng);
            marker.title("Book Home Sample Right Here");
            marker.draggable(true);
            googleMap.addMarker(marker);
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 16.f));
            googleMap.setMyLocationEnabled(true);

            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } catch (NullPointerException ignore) {
        }
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_LOCATION_IDENTIFIER);
    }

    /**
     * Clears all markers the move callback stacked up and shows the done button only once the
     * camera rests, then records the settled target.
     */
    @Override
    public void onCameraIdle() {
        map.clear();
        views.getDoneButton().setVisibility(View.VISIBLE);
        latitude = String.valueOf(map.getCameraPosition().target.latitude);
        longitude = String.valueOf(map.getCameraPosition().target.longitude);
    }

    /**
     * Runs repeatedly while the camera moves, adding one marker per call at the current target;
     * onCameraIdle removes them. Hiding the done button keeps the user from confirming a position
     * mid-move.
     */
    @Override
    public void onCameraMove() {
        views.getDoneButton().setVisibility(View.GONE);
        LatLng latLng = new LatLng(this.map.getCameraPosition().target.latitude,
                this.map.getCameraPosition().target.longitude);
        MarkerOptions marker = new MarkerOptions();
        marker.position(latLng);
        marker.title("Book Home Sample Right Here");
        this.map.addMarker(marker);
        latitude = String.valueOf(this.map.getCameraPosition().target.latitude);
        longitude = String.valueOf(this.map.getCameraPosition().target.longitude);
    }

    /**
     * Shows the map layout and starts updates directly, skipping the settings check.
     */
    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        showLoadingView();
        startLocationUpdates();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

    }

    /**
     * The done branch acts only when both coordinates exist and the geocoder finds an address. It
     * then returns lat, lng and address as string extras with result code 2, which the caller has
     * to match.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.done_button:
                if (latitude != null && longitude != null) {
                    loadAddress();
                    if (addresses != null && addresses.size() > 0) {
                        Intent intent = new Intent(this, LabBookingActivity.class);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("lng", longitude);
                        intent.putExtra("address", address);
                        setResult(2, intent);
                        finish();
                    }
                }
                break;
            case R.id.my_location_button:
                onMyLocationClicked();
                break;
        }
    }

    private void setListeners() {
        views.getMyLocationButton().setOnClickListener(this);
        views.getLocationPinImage().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
    }

    /**
     * Only the first grant result is read, since a single permission is requested. A denial shows
     * a snackbar whose Settings action opens the system location settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_IDENTIFIER:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSettings();
                } else {
                    Snackbar snackbar = Snackbar.make(
                            views.getParentLayout(),
                            R.string.location_permission_not_granted,
                            Snackbar.LENGTH_LONG);
                    snackbar.setAction("Settings", this::openLocationSettings);
                    snackbar.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means the user accepted the settings dialog; any other result leaves updates
        // stopped.
        if (requestCode == REQUEST_LOCATION_IDENTIFIER && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    private void openLocationSettings(View view) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Sets the heading text of the shared screen layout for this screen.
     */
    private void setConfirmLabel() {
        views.getHeadingText().setText("Confirm Location");
    }
}

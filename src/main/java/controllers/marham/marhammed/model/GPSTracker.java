/*
 * Obtains a device position from the Android LocationManager and keeps the latest fix for callers.
 * The constructor runs getLocation at once. That registers this object as a listener on the
 * network and/or GPS provider and seeds location from that provider's last known fix; later
 * onLocationChanged calls replace the fix. getLatitude and getLongitude read the current fix and
 * fall back to cached doubles, which stay 0.0 if no fix ever arrived. stopUsingGPS unregisters the
 * listener, and showSettingsAlert offers to open the system location settings when canGetLocation
 * is false.
 */
package controllers.marham.marhammed.model;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

/**
 * Instances come only from the Context constructor, since there is no no-argument one; onBind
 * returns null, so nothing can bind to it as a service.
 */
public class GPSTracker extends Service implements LocationListener {

    /**
     * Context used for the location system service lookup, the settings dialog and the settings
     * activity launch.
     */
    private final Context mContext;

    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    /**
     * Becomes true as soon as one provider is found enabled, and is reset to false if getLocation
     * then throws.
     */
    boolean canGetLocation = false;
    Location location;
    double latitude;
    double longitude;

    /**
     * Zero metres lets the provider report every change however small; together with the zero time
     * below, updates come as often as the provider sends them.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 0;

    /**
     * Assigned in getLocation; it stays null only if that call failed before the lookup, which is
     * why stopUsingGPS checks it.
     */
    protected LocationManager locationManager;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    public boolean canGetLocation()
    {
        return this.canGetLocation;
    }

    /**
     * Refreshes the cached latitude from the current fix when one exists, otherwise returns the
     * last cached value, 0.0 if none was ever seen.
     */
    public double getLatitude() {
        if(location != null){
            latitude = location.getLatitude();
        }
        return latitude;
    }

    /**
     * Network is tried first, and GPS is asked only while location is still null afterwards.
     * Example: both providers are enabled and network has a cached fix, so only network updates
     * are registered and GPS is skipped. Returns the fix, which may be null.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With neither provider enabled nothing is registered and canGetLocation keeps its
            // prior value.
            if (!isGPSEnabled && !isNetworkEnabled) {
            } else {
                canGetLocation = true;
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        Log.d("Network", "Network");
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation( LocationManager.NETWORK_PROVIDER );
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                }
                if (isGPSEnabled) {
                    if (location == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation( LocationManager.GPS_PROVIDER );
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, such as a SecurityException from missing location permission, marks
            // location as unavailable; fields set before the throw keep their values.
            canGetLocation = false;
            e.printStackTrace();
        }

        return location;
    }

    public double getLongitude(){
        if(location != null){
            longitude = location.getLongitude();
        }

        return longitude;
    }

    /**
     * Called by the LocationManager for each update from any registered provider; stores the fix
     * and refreshes both cached coordinates through the getters.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        getLatitude();
        getLongitude();
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Shows a two-button dialog built on mContext: Settings launches the system location source
     * screen, and Cancel dismisses the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        alertDialog.setTitle("The app requires your location");

        alertDialog
                .setMessage("GPS is not enabled. Do you want to go to settings menu?");

        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mContext.startActivity(intent);
                    }
                });

        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.show();
    }

    /**
     * Removes this listener from every provider it was registered with, ending the updates started
     * in getLocation.
     */
    public void stopUsingGPS() {
        if (locationManager != null){
            locationManager.removeUpdates(GPSTracker.this);
        }
    }

}

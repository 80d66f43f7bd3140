package controllers.marham.marhammed.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import controllers.marham.marhammed.listeners.LocationHelperListener;

/**
 * The device's location, with its city and country from the geocoder. Without a location fix the
 * coordinates stored by FileHelper are used, and 0 when none are stored; city and country are then
 * "".
 */
public class LocationHelper {
    /**
     * Request code of the runtime location permission request.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 1001;
    private static final String SERVED_COUNTRY_CODE = "PK";

    private final Context context;
    private LocationHelperListener listener;
    private Location location;
    private Address address;
    private boolean addressResolved = false;

    public LocationHelper(Context context) {
        this.context = context;
        this.location = lastKnownLocation();
    }

    /**
     * The listener gets the results of the permission request and the async lookups.
     */
    public LocationHelper(Context context, LocationHelperListener listener) {
        this(context);
        this.listener = listener;
    }

    public double getLatitude() {
        if (location != null) {
            return location.getLatitude();
        }
        return parse(FileHelper.getInstance().getUserLatitude(context));
    }

    public double getLongitude() {
        if (location != null) {
            return location.getLongitude();
        }
        return parse(FileHelper.getInstance().getUserLongitude(context));
    }

    public String getCity() {
        Address resolved = resolveAddress();
        if (resolved == null) {
            return "";
        }
        return resolved.getLocality() != null ? resolved.getLocality() : resolved.getSubAdminArea();
    }

    public String getCountry() {
        Address resolved = resolveAddress();
        return resolved == null ? "" : resolved.getCountryName();
    }

    /**
     * The helper's latitude, longitude, city and country as request parameters; a missing city or
     * country goes as "".
     */
    public Map<String, String> buildLocationParams(LocationHelper helper) {
        Map<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(helper.getLatitude()));
        params.put("longitude", String.valueOf(helper.getLongitude()));
        params.put("city", helper.getCity() == null ? "" : helper.getCity());
        params.put("country", helper.getCountry() == null ? "" : helper.getCountry());
        return params;
    }

    /**
     * The answer comes to the activity's onRequestPermissionsResult under
     * LOCATION_PERMISSION_REQUEST.
     */
    public void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
    }

    /**
     * Once granted, the location found is passed to onLocationPicked with its city and
     * sub-locality; a denial calls onDialogDismissed.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != LOCATION_PERMISSION_REQUEST || listener == null) {
            return;
        }
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            listener.onDialogDismissed();
            return;
        }
        location = lastKnownLocation();
        addressResolved = false;
        if (location != null) {
            reportLocation();
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !hasPermission()) {
            return;
        }
        LocationManagerCompat.getCurrentLocation(manager, LocationManager.NETWORK_PROVIDER, null,
                ContextCompat.getMainExecutor(context), current -> {
                    if (current != null) {
                        location = current;
                        addressResolved = false;
                        reportLocation();
                    }
                });
    }

    /**
     * Looks the city up off the main thread and, when one is found, hands its name to the
     * listener's onError, which takes it as the selected city.
     */
    public void fetchCityAsync() {
        lookUp(() -> {
            String city = getCity();
            if (city != null && !city.isEmpty() && listener != null) {
                listener.onError(city);
            }
        });
    }

    /**
     * Looks the country up off the main thread and tells the listener through onWarning:
     * Constants.UNSUPPORTED_CITY when the device is in the served country, so the city is to be
     * looked up, otherwise the country's name ("" when unknown).
     */
    public void fetchCountryAsync() {
        lookUp(() -> {
            if (listener == null) {
                return;
            }
            Address resolved = resolveAddress();
            if (resolved != null && SERVED_COUNTRY_CODE.equalsIgnoreCase(resolved.getCountryCode())) {
                listener.onWarning(Constants.UNSUPPORTED_CITY);
            } else {
                listener.onWarning(resolved == null || resolved.getCountryName() == null ? "" : resolved.getCountryName());
            }
        });
    }

    private void reportLocation() {
        Address resolved = resolveAddress();
        listener.onLocationPicked(getCity(), location.getLatitude(), location.getLongitude(),
                resolved == null ? null : resolved.getSubLocality());
    }

    // Resolves the address on a worker thread, then runs the report on the main thread.
    private void lookUp(Runnable report) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            resolveAddress();
            main.post(report);
        }).start();
    }

    private synchronized Address resolveAddress() {
        if (addressResolved) {
            return address;
        }
        addressResolved = true;
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (Exception e) {
            address = null;
        }
        return address;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !hasPermission()) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location candidate = manager.getLastKnownLocation(provider);
            if (candidate != null && (best == null || candidate.getTime() > best.getTime())) {
                best = candidate;
            }
        }
        return best;
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private double parse(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

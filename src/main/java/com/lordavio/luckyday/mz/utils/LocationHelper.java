/*
 * Location singleton that reports the best cached fix and then live updates to one
 * LocationCallback. startLocation stores the callback, sends onLastLocation with the most accurate
 * last-known fix, then registers locationListener, which forwards each new fix to
 * onLocationUpdated.
 */
package com.lordavio.luckyday.mz.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

public class LocationHelper {

    private Context context;
    private static LocationHelper instance;

    private LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Keeps the first context it receives; later calls return the same instance and ignore their
     * argument.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (LocationHelper.this.callback != null) {
                LocationHelper.this.callback.onLocationUpdated(location);
            }
        }
    };

    /**
     * Scans only enabled providers and keeps the fix with the smallest accuracy radius, so a 12 m
     * GPS fix beats a 40 m network fix. Returns null when no provider has a cached fix.
     */
    private Location getBestLastLocation(LocationManager locationManager) {
        Location bestLocation = null;
        List<String> providers = locationManager.getProviders(true);
        for (String i : providers) {
            Location l = locationManager.getLastKnownLocation(i);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    private LocationManager locationManager;
    private LocationCallback callback;

    public String startLocation(LocationCallback callback) {
        // Replaces any earlier callback; the shared listener reports to whichever callback was set
        // last.
        this.callback = callback;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Location location = getBestLastLocation(locationManager);
        if (location != null) {
            if (this.callback != null) {
                this.callback.onLastLocation(location);
            }
        }

        // Updates come at most every 3000 ms and after at least 1 m of movement; getBestProvider
        // with false may also pick a disabled provider. Without location permission this call
        // throws SecurityException.
        locationManager.requestLocationUpdates(locationManager.getBestProvider(new Criteria(), false), 3000, 1, locationListener);

        return null;
    }

    public interface LocationCallback {
        void onLocationUpdated(Location location);
        void onLastLocation(Location location);
    }

}

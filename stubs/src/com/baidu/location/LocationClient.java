// Stand-in for the Baidu location SDK (com.baidu.location): a device service. Fixes come from the platform
// LocationManager (last known fix, then updates while started), with the address from the platform Geocoder;
// with no fix from the device it reports nothing. Coordinates are passed on as the device gives them.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fixes reach listeners on the main looper from every enabled platform provider at a fixed
 * one-second interval. Of LocationClientOption only setIsNeedAddress has an effect, so location
 * mode and coordinate type are ignored. Without location permission start() still marks the client
 * started, but nothing is ever reported.
 */
public class LocationClient {

    private static boolean agreePrivacy;

    private final Context context;
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("privacy agreement not accepted");
        }
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started || locationManager == null) {
            return;
        }
        started = true;
        try {
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, 1000L, 0f, updates, Looper.getMainLooper());
            }
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            if (last != null) {
                final Location fix = last;
                handler.post(() -> deliver(fix));
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
    }

    public void stop() {
        started = false;
        if (locationManager != null) {
            locationManager.removeUpdates(updates);
        }
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        Address address = null;
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (Exception e) {
                // no address for this fix
            }
        }
        BDLocation bdLocation = new BDLocation(location, address);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}

package com.yy.leopard.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.yy.leopard.business.main.event.LocationReadyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Finds the device's location, stores it in {@link Constant#location} and posts a
 * {@link LocationReadyEvent}.
 */
public class LocationUtils {

    /**
     * Uses the last known location when there is one, else asks the network (or GPS) provider for
     * one update. Without the location permission nothing is found and nothing is posted.
     */
    public static void requestLocation(Context context) {
        final LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocation(last);
                    return;
                }
            }
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onLocation(location);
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
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no such provider: the location stays unknown
        }
    }

    private static void onLocation(Location location) {
        Constant.location = location.getLatitude() + "," + location.getLongitude();
        EventBus.getDefault().post(new LocationReadyEvent());
    }
}

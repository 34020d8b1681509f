// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (Google Play services):
// getLastLocation and requestLocationUpdates, implemented on the platform LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Fused location on top of LocationManager: last known fix of the GPS, network and passive
 * providers, and updates from those providers delivered on the main looper.
 */
public class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    FusedLocationProviderApi() {
    }

    /** The newest last-known fix of the three providers, or null. */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = manager(client);
        Location best = null;
        if (manager == null)
            return null;
        for (String provider : PROVIDERS) {
            // A missing location permission is caught and that provider skipped, whereas Play
            // services throws a SecurityException to the caller.
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            } catch (RuntimeException e) {
                // provider missing or permission denied: skip it
            }
        }
        return best;
    }

    /** Forwards fixes of every available provider to the listener until the client disconnects. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        final LocationManager manager = manager(client);
        if (manager == null)
            return;
        final android.location.LocationListener forward = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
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
        // Only the request's interval is read; its priority and other settings are ignored, and
        // updates use a minimum distance of 0.
        long interval = request != null ? request.getInterval() : 0;
        for (String provider : PROVIDERS) {
            // Permission errors are swallowed here too, unlike Play services, which throws a
            // SecurityException when location permission is missing.
            try {
                if (manager.getAllProviders().contains(provider))
                    manager.requestLocationUpdates(provider, interval, 0f, forward, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // provider missing or permission denied: skip it
            }
        }
        client.addOnDisconnect(new Runnable() {
            @Override
            public void run() {
                try {
                    manager.removeUpdates(forward);
                } catch (RuntimeException e) {
                    // nothing registered
                }
            }
        });
    }

    private static LocationManager manager(GoogleApiClient client) {
        Context context = client.getContext();
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}

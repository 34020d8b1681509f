// Stand-in for com.google.android.gms.location.LocationRequest (Google Play services):
// the priority, create() and the chained setters CheckInActivity uses.
package com.google.android.gms.location;

/**
 * Parameters of a location update request; the location stand-in uses the interval.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Priority and fastest interval are ignored here, while Play services keeps both for its
     * getters.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}

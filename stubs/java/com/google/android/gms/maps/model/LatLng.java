// Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps for Android).
package com.google.android.gms.maps.model;

/**
 * An immutable latitude/longitude pair in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Unlike the Maps LatLng, this stub neither clamps latitude nor wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

// Stand-in for com.google.android.gms.location.LocationServices (Google Play services):
// the static API marker and FusedLocationApi used by CheckInActivity.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Entry point of the location stand-in; FusedLocationApi works on android.location.LocationManager.
 */
public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}

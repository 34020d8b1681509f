// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services):
// only getErrorCode(), read by CheckInActivity.onConnectionFailed.
package com.google.android.gms.common;

/**
 * Result of a failed GoogleApiClient connection.
 */
public class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

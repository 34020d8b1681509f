// Stand-in for com.google.android.gms.common.api.Api (Google Play services): a named marker
// passed to GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

/**
 * Names an API a GoogleApiClient is built with; carries nothing else.
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

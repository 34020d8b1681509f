// Stand-in for com.google.android.gms.common.api.Api (Google Play services): a marker passed to
// GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

/**
 * Names an API a GoogleApiClient is built with; carries nothing.
 */
public final class Api {
}

// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services):
// the Builder, connect/disconnect/isConnected and the two callback interfaces CheckInActivity uses.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Local stand-in for the Play services client. connect() always succeeds: it posts
 * onConnected(null) to every registered callback on the main looper.
 */
public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final List<Runnable> onDisconnect = new ArrayList<>();
    private boolean connected;

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        callbacks = builder.callbacks;
    }

    public void connect() {
        // Connecting here always succeeds on the next main-looper turn, and onConnectionSuspended
        // is never called, whereas Play services can fail or suspend the connection.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                for (ConnectionCallbacks callback : new ArrayList<>(callbacks))
                    callback.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connected = false;
        for (Runnable r : new ArrayList<>(onDisconnect))
            r.run();
        onDisconnect.clear();
    }

    public boolean isConnected() {
        return connected;
    }

    /** The context the client was built with (used by the location stand-in). */
    public Context getContext() {
        return context;
    }

    /** Registers an action run on the next disconnect() (used to remove location updates). */
    public void addOnDisconnect(Runnable action) {
        onDisconnect.add(action);
    }

    /**
     * Collects the connection callbacks of a client; it never fails, so failure listeners and
     * APIs are not kept.
     */
    public static class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            // The listener is dropped and never called, so no connection failure is ever reported,
            // unlike Play services, which calls these listeners when a connection fails.
            return this;
        }

        public Builder addApi(Api api) {
            // The API argument is ignored, so the client behaves the same whichever APIs were
            // added.
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}

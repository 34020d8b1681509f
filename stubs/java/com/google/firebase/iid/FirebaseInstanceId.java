// Stand-in for com.google.firebase.iid.FirebaseInstanceId (old Firebase instance id API):
// only getInstance() and the no-argument getToken() that HomeActivity calls.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Local stand-in for the Firebase instance id; makes one random token per process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here, unlike Firebase, whose token may be null before registration.
     */
    public synchronized String getToken() {
        if (token == null)
            token = "fcm-" + UUID.randomUUID().toString().replace("-", "");
        return token;
    }
}

// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging):
// only the members HomeActivity calls. Topics are recorded in memory; nothing is sent.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Local stand-in for the Firebase messaging entry point; remembers subscribed topics.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final List<String> topics = Collections.synchronizedList(new ArrayList<String>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Firebase, this returns no Task and contacts no server.
     */
    public void subscribeToTopic(String topic) {
        if (!topics.contains(topic))
            topics.add(topic);
    }
}

/*
 * Gson serializes the private fields by name, as there are no getters; userId is a primitive, so
 * it is always sent, even when 0.
 */
package event.msvc.android.request;

/**
 * Body of deviceTokn: the device's push token for the logged-in user.
 */
public class FcmTokenRequest {

    private String token;
    private int userId;
    private String fcmToken;
    private String mobile;

    public FcmTokenRequest(String token, int userId, String fcmToken, String mobile) {
        this.token = token;
        this.userId = userId;
        this.fcmToken = fcmToken;
        this.mobile = mobile;
    }
}

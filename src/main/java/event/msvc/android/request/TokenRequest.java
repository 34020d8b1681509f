/*
 * Gson writes both fields; eventId is always sent because it is a primitive.
 */
package event.msvc.android.request;

/**
 * Body of getQuestions / getCategory: the session token and the event.
 */
public class TokenRequest {

    private String token;
    private int eventId;

    public TokenRequest(String token, int eventId) {
        this.token = token;
        this.eventId = eventId;
    }
}

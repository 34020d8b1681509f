/*
 * Every field is fixed at construction and written by Gson under its name; both int fields are
 * always sent.
 */
package event.msvc.android.request.home;

/**
 * Body of homeData: the session and the chosen event.
 */
public class HomePageRequest {

    private String token;
    private int eventId;
    private String mobile;
    private int userId;

    public HomePageRequest(String token, int eventId, String mobile, int userId) {
        this.token = token;
        this.eventId = eventId;
        this.mobile = mobile;
        this.userId = userId;
    }
}

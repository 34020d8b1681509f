package event.msvc.android.request.common;

/**
 * Body of getPageData / getQuizQuestions: the session, the page asked for and, for a
 * check-in, the user's position (lat/lng may be null; Gson then leaves them out).
 */
public class PageDataRequest {

    private String token;
    private String pageType;
    private String contentType;
    private int userId;
    private String mobile;
    private int eventId;
    private String eventTabId;
    private String btnId;
    private Double lat;
    private Double lng;

    public PageDataRequest(String token, String pageType, String contentType, int userId, String mobile, int eventId, String eventTabId) {
        this.token = token;
        this.pageType = pageType;
        this.contentType = contentType;
        this.userId = userId;
        this.mobile = mobile;
        this.eventId = eventId;
        this.eventTabId = eventTabId;
    }

    public PageDataRequest(String token, String pageType, String contentType, int userId, String mobile, int eventId, String eventTabId, String btnId) {
        this.token = token;
        this.pageType = pageType;
        this.contentType = contentType;
        this.userId = userId;
        this.mobile = mobile;
        this.eventId = eventId;
        this.eventTabId = eventTabId;
        this.btnId = btnId;
    }

    public PageDataRequest(String token, String pageType, String contentType, int userId, String mobile, int eventId, String eventTabId, Double lat, Double lng) {
        this.token = token;
        this.pageType = pageType;
        this.contentType = contentType;
        this.userId = userId;
        this.mobile = mobile;
        this.eventId = eventId;
        this.eventTabId = eventTabId;
        this.lat = lat;
        this.lng = lng;
    }
}

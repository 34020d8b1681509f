/*
 * Three constructors share the seven common fields and add, in turn, nothing, a btnId, or lat and
 * lng; setPage is the only later change. The boxed Double and Integer fields stay null unless set,
 * so Gson leaves them out, while the int fields are always sent.
 */
package event.msvc.android.request.common;

/**
 * Body of getPageData / getQuizQuestions: the session, the page asked for, for a check-in the
 * user's position and for a list that loads in pages the page number (null ones are left out).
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
    private Integer page;

    public PageDataRequest(String token, String pageType, String contentType, int userId, String mobile, int eventId, String eventTabId) {
        this.token = token;
        this.pageType = pageType;
        this.contentType = contentType;
        this.userId = userId;
        this.mobile = mobile;
        this.eventId = eventId;
        this.eventTabId = eventTabId;
    }

    /**
     * The overloads differ in arity, so passing null as btnId is not ambiguous.
     */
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

    /**
     * Example: a check-in built here sends lat and lng but no btnId, and no page unless setPage
     * was called.
     */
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

    /**
     * Call this before the request is enqueued; null removes the page key again.
     */
    public void setPage(Integer page) {
        this.page = page;
    }
}

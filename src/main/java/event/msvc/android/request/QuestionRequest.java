/*
 * Carries a question together with the page context it was asked from; Gson leaves out null
 * strings, so a question without a category sends no category key.
 */
package event.msvc.android.request;

/**
 * Body of saveQuestion: a question asked on a question or help-desk page. isAnswer is 0
 * (the user's own question, as AnswerData.isAnswer); category is the picked role id or null.
 */
public class QuestionRequest {

    private String token;
    private int userId;
    private String question;
    private int isAnswer;
    private int eventId;
    /**
     * pageType and contentType name the page, as they do in PageDataRequest.
     */
    private String pageType;
    private String mobile;
    private String contentType;
    /**
     * eventTabId is a String, unlike the int eventId.
     */
    private String eventTabId;
    private String category;

    public QuestionRequest(String token, int userId, String question, int isAnswer, int eventId, String pageType, String mobile, String contentType, String eventTabId, String category) {
        this.token = token;
        this.userId = userId;
        this.question = question;
        this.isAnswer = isAnswer;
        this.eventId = eventId;
        this.pageType = pageType;
        this.mobile = mobile;
        this.contentType = contentType;
        this.eventTabId = eventTabId;
        this.category = category;
    }
}

/*
 * Carries one answer together with the quiz question's qqId and type; every value is fixed at
 * construction and written by Gson under its field name.
 */
package event.msvc.android.request;

/**
 * Body of saveAnswer: the answer to one quiz question (option id for "mcq", text otherwise).
 */
public class QuizAnswerRequest {

    private String token;
    private int userId;
    /**
     * Always a String, so a numeric option id must be converted before construction.
     */
    private String answer;
    private String qqId;
    private int eventId;
    private String questionType;
    private String mobile;
    private String eventTabId;

    public QuizAnswerRequest(String token, int userId, String answer, String qqId, int eventId, String questionType, String mobile, String eventTabId) {
        this.token = token;
        this.userId = userId;
        this.answer = answer;
        this.qqId = qqId;
        this.eventId = eventId;
        this.questionType = questionType;
        this.mobile = mobile;
        this.eventTabId = eventTabId;
    }
}

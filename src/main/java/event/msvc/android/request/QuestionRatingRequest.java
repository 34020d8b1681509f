/*
 * Gson writes these fields as one JSON object, with ratings as an array of PageDataList objects; a
 * null list or null openFeedback is left out, while eventId and userId are always sent.
 */
package event.msvc.android.request;

import event.msvc.android.responsemodel.home.PageDataList;

import java.util.List;

/**
 * Body of saveFeedback: the rated feedback questions (each with questionId and rating)
 * and the free-text feedback.
 */
public class QuestionRatingRequest {

    private String token;
    private int userId;
    /**
     * This is the same element type the page listings use.
     */
    private List<PageDataList> ratings;
    private String openFeedback;
    private String mobile;
    private int eventId;
    private String eventTabId;

    public QuestionRatingRequest(String token, int userId, List<PageDataList> ratings, String openFeedback, String mobile, int eventId, String eventTabId) {
        this.token = token;
        this.userId = userId;
        this.ratings = ratings;
        this.openFeedback = openFeedback;
        this.mobile = mobile;
        this.eventId = eventId;
        this.eventTabId = eventTabId;
    }
}

/*
 * Read-only answer to a questions request: a success flag, a code and message for failures, and
 * the list of QuestionsData items.
 */
package event.msvc.android.responsemodel.feedback;

import java.util.List;

/**
 * Answer of getQuizQuestions / getQuestions: the list of questions.
 */
public class QuestionsResponse {

    private boolean status;
    private int code;
    private String message;
    private List<QuestionsData> questionsDataList;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<QuestionsData> getQuestionsDataList() {
        return questionsDataList;
    }
}

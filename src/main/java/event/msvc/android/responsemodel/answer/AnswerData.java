/*
 * Read-only model that Gson fills; time stays as the server's string, and reply and question are
 * null when their keys are absent.
 */
package event.msvc.android.responsemodel.answer;

/**
 * One help-desk chat entry: the user's question (isAnswer 0) or an answer (isAnswer 1).
 */
public class AnswerData {

    private int isAnswer;
    private String question;
    private String time;
    private String reply;

    public int getIsAnswer() {
        return isAnswer;
    }

    public String getQuestion() {
        return question;
    }

    public String getTime() {
        return time;
    }

    public String getReply() {
        return reply;
    }
}

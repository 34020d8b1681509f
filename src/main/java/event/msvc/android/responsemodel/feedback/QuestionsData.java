/*
 * Read-only model of one question in a questions answer: its text, a type string, an id, an int
 * questionView and a list of OptionData choices.
 */
package event.msvc.android.responsemodel.feedback;

import event.msvc.android.responsemodel.others.OptionData;

import java.util.List;

/**
 * One quiz question: its text, type ("mcq" or "text"), options and id.
 */
public class QuestionsData {

    private int questionView;
    private String question;
    private List<OptionData> optionData;
    private String questionType;
    private String qqId;

    public int getQuestionView() {
        return questionView;
    }

    public String getQuestion() {
        return question;
    }

    public List<OptionData> getOptionData() {
        return optionData;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQqId() {
        return qqId;
    }
}

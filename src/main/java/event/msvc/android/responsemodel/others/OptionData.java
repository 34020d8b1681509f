/*
 * Read-only model of one choice of a question, with its id and display text.
 */
package event.msvc.android.responsemodel.others;

/**
 * One option of a multiple-choice quiz question.
 */
public class OptionData {

    private String optionId;
    private String option;

    public String getOptionId() {
        return optionId;
    }

    public String getOption() {
        return option;
    }
}

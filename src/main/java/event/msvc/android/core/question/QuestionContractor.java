/*
 * Callbacks for the question screens: onCategoryResponse receives the category list and
 * onQuestionSaveResponse the save result; either may be null.
 */
package event.msvc.android.core.question;

import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.category.UserCategoryResponse;

/**
 * Contract between the question screens and QuestionPresenter.
 */
public interface QuestionContractor {

    interface View {

        void onCategoryResponse(UserCategoryResponse response);

        void onQuestionSaveResponse(GeneralResponse response);
    }
}

/*
 * Callbacks the exhibitor list screen implements: getExhibitorList gets the loaded page or null,
 * and followExhibitor and sendMeeting each take a GeneralResponse.
 */
package event.msvc.android.core.exhibitor;

import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.common.PageDataResponse;

/**
 * Contract between the exhibitor list screen and ExhibitorPresenter.
 */
public interface ExhibitorContractor {

    interface View {

        void getExhibitorList(PageDataResponse response);

        void followExhibitor(GeneralResponse response);

        void sendMeeting(GeneralResponse response);
    }
}

/*
 * Single callback through which HomePresenter hands a screen the home data, or null when the call
 * fails.
 */
package event.msvc.android.core.home;

import event.msvc.android.responsemodel.home.HomePageResponse;

/**
 * Contract between a screen that loads the home data and HomePresenter.
 */
public interface HomeContractor {

    interface View {

        void onHomeResponse(HomePageResponse response);
    }
}

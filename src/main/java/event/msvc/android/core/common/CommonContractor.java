/*
 * Callback contract a page screen implements so CommonPresenter can deliver a loaded page, or null
 * when loading fails.
 */
package event.msvc.android.core.common;

import event.msvc.android.responsemodel.common.PageDataResponse;

/**
 * Contract between a page screen and CommonPresenter.
 */
public interface CommonContractor {

    interface View {

        void onPageResponse(PageDataResponse response);
    }
}

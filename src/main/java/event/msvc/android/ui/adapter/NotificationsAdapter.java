package event.msvc.android.ui.adapter;

import android.content.Context;

import event.msvc.android.responsemodel.home.PageDataList;

import java.util.List;

/**
 * List adapter for the notification screen. Rows look and behave exactly like the home page
 * notification rows, so it reuses HomeNotificationsAdapter.
 */
public class NotificationsAdapter extends HomeNotificationsAdapter {

    /**
     * The communicator is not called: the page request carries no page number and the response
     * no total, so nothing can tell there is more to fetch.
     */
    public NotificationsAdapter(Context context, List<PageDataList> notificationDataList, Communicator communicator, int openFeedback) {
        super(context, notificationDataList, 1);
    }

    public interface Communicator extends HomeNotificationsAdapter.Communicator {
    }
}

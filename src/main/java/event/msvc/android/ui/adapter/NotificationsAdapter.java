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
     * Kept for the screen's "load more" hook. It is never called: the page request carries no
     * page number and the response no total, so nothing can tell there is more to fetch. Calling
     * it at the end of the list would make the screen reload the same list and build a new adapter,
     * whose last row would call it again, without end.
     */
    private Communicator communicator;
    private int openFeedback;

    public NotificationsAdapter(Context context, List<PageDataList> notificationDataList, Communicator communicator, int openFeedback) {
        super(context, notificationDataList, 1);
        this.communicator = communicator;
        this.openFeedback = openFeedback;
    }

    public interface Communicator extends HomeNotificationsAdapter.Communicator {
        @Override
        void fetchMoreNoti();
    }
}

package event.msvc.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import event.msvc.android.responsemodel.home.PageDataList;

import java.util.List;

/**
 * List adapter for the notification screen. Rows look and behave exactly like the home page
 * notification rows, so it reuses HomeNotificationsAdapter.
 */
public class NotificationsAdapter extends HomeNotificationsAdapter {

    private final Communicator communicator;
    private int fetchedAt;

    public NotificationsAdapter(Context context, List<PageDataList> notificationDataList, Communicator communicator, int openFeedback) {
        super(context, notificationDataList, 1);
        this.communicator = communicator;
    }

    /**
     * Showing the last row asks the communicator for the next page, once for each list length,
     * so a page that adds nothing ends the fetching.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (i == getCount() - 1 && getCount() > fetchedAt) {
            fetchedAt = getCount();
            communicator.fetchMoreNoti();
        }
        return super.getView(i, view, viewGroup);
    }

    public interface Communicator extends HomeNotificationsAdapter.Communicator {
    }
}

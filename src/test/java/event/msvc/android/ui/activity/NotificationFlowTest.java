/*
 * Robolectric tests for the notification list page and the detail screen a row tap opens.
 * details() opens tab "7", waits until the row at the requested position exists, taps it and
 * returns the detail screen. The backend data fixes what each position holds: 0 is text, 1 has a
 * picture, 2 a video and 4 HTML. Assertions cover the list size after paging, which requests were
 * sent, and which detail views are visible or hidden.
 */
package event.msvc.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import event.msvc.android.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bell's notification list from the backend, and each detail type a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFlowTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.login(TestSupport.ONE_EVENT_MOBILE, 1);
    }

    /** Opens the bell's page, waits for its list and taps the row at this position. */
    private NotificationDetailsActivity details(int position) throws Exception {
        NotificationActivity list = TestSupport.open("7");
        // Waiting for more rows than the position ensures getView below gets a valid index.
        TestSupport.waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() > position);
        // A real row view is built through the adapter and passed with the click, so the tap
        // carries an inflated row rather than null.
        View row = list.listView.getAdapter().getView(position, null, list.listView);
        list.listView.performItemClick(row, position, position);
        return TestSupport.next(list);
    }

    @Test
    public void bellListsTheBackendsNotificationsAndATapOpensTheDetails() throws Exception {
        // Counting getPageData posts first lets the check below look only at requests this test
        // caused.
        int before = TestSupport.backend().posted("getPageData").size();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The bell only turns visible after home has loaded, so tapping it earlier could do
        // nothing.
        TestSupport.waitFor(() -> home.ivNotification.getVisibility() == View.VISIBLE);
        TestSupport.click(home.ivNotification);
        NotificationActivity list = TestSupport.next(home);
        // The backend sends three at a time; reaching the end of the list asks for the next page.
        TestSupport.waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 5);
        // Five rows means three from the first page and two from the next one.
        assertEquals(5, list.listView.getAdapter().getCount());
        // Exactly one request asked for page 1 after the count was taken, so reaching the end of
        // the list fetched the next page once and did not repeat the request.
        assertEquals(1, TestSupport.backend().posted("getPageData").stream().skip(before)
                .filter(body -> body.has("page") && body.get("page").getAsInt() == 1).count());
        assertEquals(View.GONE, list.tvError.getVisibility());
        assertTrue(TestSupport.texts(list.listView.getAdapter().getView(0, null, list.listView))
                .contains("Doors open at 9 AM"));

        NotificationDetailsActivity details = details(0);
        assertEquals("Doors open at 9 AM", details.tvTitle.getText().toString());
        assertEquals("Registration desks open at 9 AM in the Main Hall.", details.tvDescription.getText().toString());
    }

    @Test
    public void emptyListSaysNotificationNotAvailable() throws Exception {
        // Logs in again as the two-event user, whose tab "30" has no notifications.
        TestSupport.login(TestSupport.TWO_EVENTS_MOBILE, 2);
        NotificationActivity list = TestSupport.open("30");
        TestSupport.waitFor(() -> list.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Notification not available", list.tvError.getText().toString());
    }

    @Test
    public void pictureNotificationZoomsOnTapAndCancelCloses() throws Exception {
        NotificationDetailsActivity details = details(1);
        assertEquals(View.VISIBLE, details.ivImage.getVisibility());
        TestSupport.click(details.ivImage);
        // Tapping the picture opens the zoom overlay, and the cancel icon closes it again.
        assertEquals(View.VISIBLE, details.rlZoomView.getVisibility());
        TestSupport.click(details.ivCancel);
        assertEquals(View.GONE, details.rlZoomView.getVisibility());
    }

    @Test
    public void htmlNotificationShowsOnlyTheRenderedText() throws Exception {
        NotificationDetailsActivity details = details(4);
        assertEquals(View.VISIBLE, details.webView.getVisibility());
        // The HTML arrives through loadDataWithBaseURL, and the plain description view is hidden
        // so the text is not shown twice.
        assertTrue(shadowOf(details.webView).getLastLoadDataWithBaseURL().data.contains("<h3>Gala dinner</h3>"));
        assertEquals(View.GONE, details.tvDescription.getVisibility());
    }

    @Test
    public void videoNotificationOpensVideoActivityWithItsUrl() throws Exception {
        NotificationDetailsActivity details = details(2);
        TestSupport.click(details.rlVideo);
        String url = TestSupport.backend().url().replace("api/v1/app/", "files/keynote.mp4");
        // peek keeps the intent queued for TestSupport.next, and its "welcome_video" extra holds
        // the file URL under the backend's root.
        assertEquals(url, shadowOf(details).peekNextStartedActivity().getStringExtra("welcome_video"));
        VideoActivity video = TestSupport.next(details);
        assertEquals(url, shadowOf(video.vWelcome).getVideoURIString());
        TestSupport.click(video.cancelAction);
        // The cancel action finishes the video screen.
        assertTrue(video.isFinishing());
    }
}

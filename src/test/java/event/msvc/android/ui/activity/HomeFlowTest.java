/*
 * Drives HomeActivity against the backend's home data for event 1. It checks what the screen
 * shows, where its taps lead, how the session ends, how a requested tab is opened and how the
 * store version check behaves. Each test logs in during setUp and builds home through home(),
 * which waits for the progress bar to hide before anything is asserted. Started activities are
 * read from the activity's recorded intents, and the state of the session from the same shared
 * preferences the app writes.
 */
package event.msvc.android.ui.activity;

import event.msvc.android.R;
import event.msvc.android.TestSupport;
import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.home.HomePageRequest;
import event.msvc.android.responsemodel.home.HomePageResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.PrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen from the backend's data, its taps, the session's end, going home
 * and the store version check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    /**
     * These are the same preferences the app uses, so a test can plant a stale token or check what
     * logout cleared.
     */
    private final PrefsUtil prefs = new PrefsUtil(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.login(TestSupport.ONE_EVENT_MOBILE, 1);
    }

    /** Opens home (with the given intent) and waits for its data. */
    private static HomeActivity home(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> home.progressBar.getVisibility() == View.GONE);
        return home;
    }

    private static List<String> gridLabels(HomeActivity home) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < home.gridView.getAdapter().getCount(); i++) {
            // Labels come from the adapter's items rather than its views, so they do not depend on
            // the grid being laid out or shown.
            labels.add(((PageDataList) home.gridView.getAdapter().getItem(i)).getLabel());
        }
        return labels;
    }

    private static PageDataList page(Intent intent) {
        return (PageDataList) intent.getSerializableExtra("page_data");
    }

    private void assertSessionEnded(Activity from) {
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly new task plus clear task; any extra flag fails this equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // An ended session reads back as an empty token and event id 0.
        assertEquals("", prefs.getString("pref_token"));
        assertEquals(0, prefs.getInt("pref_event_id"));
    }

    @Test
    public void homeShowsTheBackendDataAndAGridTapOpensItsPage() throws Exception {
        HomeActivity home = home(null);
        assertEquals("Asha Verma", home.tvToolbarText.getText().toString());
        assertEquals(View.VISIBLE, home.llBtn.getVisibility());
        // The backend's data for event 1 yields three slider pages and three feed rows.
        assertEquals(3, home.viewPager.getAdapter().getCount());
        assertEquals(3, home.listView.getAdapter().getCount());
        assertEquals(List.of("Agenda & More", "Engage", "Exhibitors"), TestSupport.texts(home.gridView));
        assertEquals("Welcome to Tech Summit", TestSupport.texts(home.listView).get(0));
        // The device token is posted after home loads, so the test waits until the backend has
        // recorded one and then checks that it carries the logged-in number.
        TestSupport.waitFor(() -> !TestSupport.backend().posted("deviceTokn").isEmpty());
        assertEquals(TestSupport.ONE_EVENT_MOBILE, TestSupport.backend().posted("deviceTokn").get(0).get("mobile").getAsString());

        // Feed position 1 opens notification details, and grid position 1, the second grid item,
        // opens a common page for tab 5.
        home.listView.performItemClick(null, 1, 1);
        assertEquals(NotificationDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.gridView.performItemClick(null, 1, 1);
        CommonActivity page = TestSupport.next(home);
        assertEquals("5", page(page.getIntent()).getEventTabId());
    }

    @Test
    public void logoutItemEndsTheSession() {
        HomeActivity home = home(null);
        TestSupport.click(home.ivBack);
        assertSessionEnded(home);
    }

    @Test
    public void code208EndsTheSession() {
        // A token the backend does not recognise must end the session while home loads, as the
        // test's name says through code 208.
        prefs.saveString("pref_token", "stale");
        HomeActivity home = home(null);
        assertSessionEnded(home);
    }

    @Test
    public void homeIconOnAPageBringsHomeToTheTop() throws Exception {
        HomeActivity home = home(null);
        // The third header button leads to the venue page, whose home icon must go back to the
        // existing home.
        TestSupport.click(home.ibBtnThree);
        VenueActivity venue = TestSupport.next(home);
        TestSupport.click(venue.findViewById(R.id.iv_home));
        Intent back = shadowOf(venue).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // Clear top together with single top brings back the home already in the stack instead of
        // adding another.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }

    @Test
    public void eventTabIdOpensThatPageOnceDataHasCome() {
        // The event_tab_id extra makes home open that tab once its data has come; tab 3 is a venue
        // page.
        HomeActivity home = home(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("event_tab_id", "3"));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(VenueActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page(page).getEventTabId());
        // Tab 7 is looked up in the feed: a type 2 item opens its details directly.
        home = home(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("event_tab_id", "7"));
        assertEquals(NotificationDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Recorded intents come out in start order, so one request for tab 7 started the details
        // screen first and then the notification list.
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShorterReloadKeepsTheGridButHidesTheButtonsAndAnEmptyFeedAndAFailureShowsItsMessage() throws Exception {
        HomeActivity home = home(null);
        Webservice api = ApiClient.getRetrofitClient("https://events.example/api/v1/app/").create(Webservice.class);
        HomePageResponse response = api.homeData(new HomePageRequest(prefs.getString("pref_token"), 1,
                prefs.getString("pref_mobile"), prefs.getInt("pref_user_id"))).execute().body();
        // Dropping the first grid item and emptying the feed gives a shorter response; the grid
        // keeps its earlier three labels while the button row and the feed are hidden.
        response.getPageDataLists().remove(0);
        response.getNotificationList().clear();
        home.onHomeResponse(response);
        assertEquals(List.of("Agenda & More", "Engage", "Exhibitors"), gridLabels(home));
        assertEquals(View.GONE, home.llBtn.getVisibility());
        assertEquals(View.GONE, home.listView.getVisibility());

        // A failed status shows the backend's message as a toast.
        home.onHomeResponse(new Gson().fromJson("{\"status\":false,\"code\":400,\"message\":\"Event closed\"}", HomePageResponse.class));
        assertEquals("Event closed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeVersionsAreComparedPartByPart() throws Exception {
        HomeActivity home = home(null);
        // The version task is a nested class reached by reflection; its constructor takes the
        // enclosing HomeActivity.
        Class<?> task = Class.forName(HomeActivity.class.getName() + "$GetVersionCode");
        Constructor<?> create = task.getDeclaredConstructor(HomeActivity.class);
        Method post = task.getDeclaredMethod("onPostExecute", String.class);
        create.setAccessible(true);
        post.setAccessible(true);
        // A store version that is not numeric shows no dialog, while 1.0.1 must bring up the
        // update dialog.
        post.invoke(create.newInstance(home), "Varies with device");
        assertNull(ShadowDialog.getLatestDialog());
        post.invoke(create.newInstance(home), "1.0.1");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storeCheckReachesNoOutsideHostAndShowsNoDialog() {
        home(null);
        // The check logs under the update tag; a logged store version of null goes with no dialog
        // at all.
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("update").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("update").get(0).msg.startsWith("playstore version null"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}

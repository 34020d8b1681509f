/*
 * Opens each kind of content page by its event tab id through TestSupport, waits for the backend's
 * data and checks which layout section became visible and what it shows. Every test logs in first
 * with event 1, so links are looked up in that event's home data. common() waits for the progress
 * bar to be gone, which is how these pages show that their data has arrived. Web views are read
 * through the HTML last loaded into them, and adapter views by building each row's view and
 * collecting its texts.
 */
package event.msvc.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.google.gson.Gson;

import event.msvc.android.TestSupport;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The content page (one test per content kind that takes its own branch), the tabbed page, coming
 * soon, lamp lighting and the match quiz: each opened from its link as home does.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.login(TestSupport.ONE_EVENT_MOBILE, 1);
    }

    /**
     * The type parameter of open() is inferred from this assignment, so the started activity must
     * be a CommonActivity or the call throws ClassCastException.
     */
    private static CommonActivity common(String eventTabId) throws Exception {
        CommonActivity page = TestSupport.open(eventTabId);
        TestSupport.waitFor(() -> page.progressBar.getVisibility() == View.GONE);
        return page;
    }

    private static String html(WebView view) {
        // Only content passed through loadDataWithBaseURL is seen here, not URLs loaded into the
        // view.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** The labels of the rows an adapter view shows. */
    private static List<String> rows(AdapterView<?> view) {
        List<String> out = new ArrayList<>();
        // Each row's view is built without a recycled view, so rows that would be off screen are
        // included, and one row may add several texts.
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            out.addAll(TestSupport.texts(view.getAdapter().getView(i, null, view)));
        }
        return out;
    }

    @Test
    public void textPageShowsItsHtmlAndItsButtonsNavigate() throws Exception {
        CommonActivity page = common("1");
        assertEquals(View.VISIBLE, page.rlTxtBtn.getVisibility());
        assertTrue(html(page.webView).contains("Welcome to Tech Summit 2022"));
        // The text page's listings become its button rows, in the backend's order.
        assertEquals(List.of("Guidelines", "Seat Layout"), rows(page.lvBtn));

        // Clicking position 1, the second row, must open another CommonActivity whose page data is
        // tab 10.
        page.lvBtn.performItemClick(null, 1, 1);
        CommonActivity next = TestSupport.next(page);
        assertEquals("10", ((PageDataList) next.getIntent().getSerializableExtra("page_data")).getEventTabId());
    }

    @Test
    public void textPageWithoutListingsShowsItsTextAndNoButtons() throws Exception {
        CommonActivity page = common("31");
        assertEquals(View.VISIBLE, page.rlTxtBtn.getVisibility());
        assertTrue(html(page.webView).contains("Be respectful to every attendee."));
        // With no listings, the adapter is still set but holds no rows.
        assertEquals(0, page.lvBtn.getAdapter().getCount());
    }

    @Test
    public void docsPageShowsItsHtml() throws Exception {
        CommonActivity page = common("9");
        assertEquals(View.VISIBLE, page.rlDocs.getVisibility());
        assertTrue(html(page.weDocs).contains("Carry your ID"));
    }

    @Test
    public void imagePageShowsSeatLayoutAndZoomsOnTap() throws Exception {
        CommonActivity page = common("10");
        assertEquals(View.VISIBLE, page.rlZoomImg.getVisibility());
        assertTrue(html(page.wvSeatNo).contains("Rows A-D"));
        // Tapping the image shows the zoom view inside the same activity.
        TestSupport.click(page.ivImage);
        assertEquals(View.VISIBLE, page.zvImg.getVisibility());
    }

    @Test
    public void videoPageShowsTextAndPlaysItsVideo() throws Exception {
        CommonActivity page = common("11");
        assertEquals(View.VISIBLE, page.rlVideoTxt.getVisibility());
        assertTrue(html(page.wvWithVideo).contains("A message from the organisers."));
        TestSupport.click(page.rlVideoBg);
        assertEquals(TestSupport.backend().url().replace("api/v1/app/", "files/welcome.mp4"),
                shadowOf(page).getNextStartedActivity().getStringExtra("welcome_video"));
    }

    @Test
    public void imageButtonPagesListTheirButtons() throws Exception {
        CommonActivity page = common("25");
        assertEquals(View.VISIBLE, page.rlImageButton.getVisibility());
        assertEquals(List.of("Speakers"), rows(page.lvImgBtn));
        // Tabs 25 and 26 use different sections and list views, and each is checked in its own.
        page = common("26");
        assertEquals(View.VISIBLE, page.rlImageButtonL.getVisibility());
        assertEquals(List.of("Venue", "Feedback"), rows(page.lvImgBtnL));
    }

    @Test
    public void buttonAndGridPagesShowTheirItems() throws Exception {
        CommonActivity page = common("4");
        assertEquals(View.VISIBLE, page.rlButton.getVisibility());
        // The count covers every row, while only the first row's label is compared.
        assertEquals(10, page.lvButtons.getAdapter().getCount());
        assertEquals("Agenda", rows(page.lvButtons).get(0));
        page = common("5");
        assertEquals(View.VISIBLE, page.rlVerButton.getVisibility());
        assertEquals(11, page.verButton.getAdapter().getCount());
        assertEquals("Upload ID", rows(page.verButton).get(0));
    }

    @Test
    public void sliderPageHasOnePagePerImage() throws Exception {
        CommonActivity page = common("27");
        assertEquals(View.VISIBLE, page.rlSlider.getVisibility());
        assertEquals(3, page.viewPager.getAdapter().getCount());
    }

    @Test
    public void tabsPageShowsOneTabPerItemWithItsContent() throws Exception {
        TabsActivity page = TestSupport.open("8");
        // Tabs appear only after the data arrives, so a count above zero means loading has
        // finished.
        TestSupport.waitFor(() -> page.tabLayout.getTabCount() > 0);
        String[][] tabs = {{"Day 1", "10:00 Keynote"}, {"Day 2", "10:00 Panel"}, {"Day 3", "Partner meetings"}};
        assertEquals(tabs.length, page.tabLayout.getTabCount());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i][0], page.tabLayout.getTabAt(i).getText().toString());
            // Selecting a tab and idling lets the pager create its pages; neighbouring pages may
            // also be alive, so every child WebView is searched for the tab's text rather than one
            // fixed child.
            page.tabLayout.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            boolean shown = false;
            for (int c = 0; c < page.viewPager.getChildCount(); c++) {
                shown |= html((WebView) page.viewPager.getChildAt(c)).contains(tabs[i][1]);
            }
            assertTrue(tabs[i][0], shown);
        }
    }

    @Test
    public void comingSoonShowsTheBackendsMessageInItsColourOrWithoutOne() throws Exception {
        ComingSoonActivity page = TestSupport.open("22");
        TestSupport.waitFor(() -> page.tvComingSoon.getText().toString().equals("Networking opens soon!"));
        assertEquals("Networking opens soon!", page.tvComingSoon.getText().toString());
        // The colour comes from the backend's response and is compared with the same hex value
        // parsed the same way.
        assertEquals(Color.parseColor("#E65100"), page.tvComingSoon.getCurrentTextColor());
        // The second response is passed straight to the page's handler and carries no colour; only
        // its message is checked.
        page.onPageResponse(new Gson().fromJson("{\"status\":true,\"message\":\"Networking opens at noon\"}", PageDataResponse.class));
        assertEquals("Networking opens at noon", page.tvComingSoon.getText().toString());
    }

    @Test
    public void lampShowsTheBackendsPictureWhenTheBackgroundIsTapped() throws Exception {
        LampLighting page = TestSupport.open("23");
        TestSupport.waitFor(() -> page.progressBar.getVisibility() == View.GONE);
        // The light image stays hidden until the background is tapped.
        assertEquals(View.GONE, page.ivLight.getVisibility());
        TestSupport.click(page.ivBackground);
        assertEquals(View.VISIBLE, page.ivLight.getVisibility());
        // Visibility changes at once, but the picture arrives later, so the drawable is waited for
        // separately.
        TestSupport.waitFor(() -> page.ivLight.getDrawable() != null);
        assertNotNull(page.ivLight.getDrawable());
    }

    @Test
    public void matchQuizShowsItsLayout() throws Exception {
        MatchQuizActivity page = TestSupport.open("24");
        // Only a title text from the layout is checked; no backend data is waited for.
        assertTrue(TestSupport.texts(page.findViewById(android.R.id.content)).contains("Match Quiz"));
    }
}

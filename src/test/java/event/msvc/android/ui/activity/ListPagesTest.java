/*
 * Robolectric tests that log in as the one-event user, open the speaker, exhibitor and venue list
 * pages through TestSupport.open, and wait until each list has an adapter before reading it. They
 * compare the visible row texts in view order, then tap a row with performItemClick and inspect
 * the activity it starts, or the lack of one. Pages are fetched after a tap with TestSupport.next,
 * so every tap must come before the matching next call.
 */
package event.msvc.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import event.msvc.android.R;
import event.msvc.android.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The speaker, exhibitor and venue lists opened from home, and what a tap on a row does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListPagesTest {

    @Before
    public void setUp() throws Exception {
        // The backend is set up before login, because the login step needs it to answer.
        TestSupport.backend();
        TestSupport.login(TestSupport.ONE_EVENT_MOBILE, 1);
    }

    /**
     * Waits for the adapter so that callers can tap rows at once without racing the list load.
     */
    private static SpeakerActivity speakers() throws Exception {
        SpeakerActivity page = TestSupport.open("2");
        TestSupport.waitFor(() -> page.lvSpeaker.getAdapter() != null);
        return page;
    }

    @Test
    public void speakerDetailsShowNameAboutRoundPhotoAndTheLabelOpensTheUrl() throws Exception {
        SpeakerActivity page = speakers();
        // Rows are flattened into one text list, so Vikram Shah's row contributes its initials
        // "VS" before his name, and Meera Iyer's row has no second line besides "Moderator".
        assertEquals(Arrays.asList("Anita Rao", "CTO, Nimbus Labs", "VS", "Vikram Shah", "Product Head, Orbit",
                "Meera Iyer", "Moderator"), TestSupport.texts(page.lvSpeaker));
        shadowOf(page.lvSpeaker).performItemClick(0);
        SpeakerDetailsActivity details = TestSupport.next(page);
        assertEquals(Arrays.asList("Anita Rao", "Anita leads platform engineering at Nimbus Labs and speaks on cloud-native design.",
                "View profile"), TestSupport.texts(details.findViewById(android.R.id.content)));
        // isRound 1: the photo is cropped to a circle, its corners transparent.
        TestSupport.waitFor(() -> details.ivUser.getDrawable() instanceof BitmapDrawable);
        Bitmap photo = ((BitmapDrawable) details.ivUser.getDrawable()).getBitmap();
        // The unsigned shift keeps only the alpha byte, so a fully transparent pixel gives 0
        // whatever its colour.
        assertEquals(0, photo.getPixel(0, 0) >>> 24);
        assertEquals(0xff, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2) >>> 24);
        TestSupport.click(details.tvLabel);
        WebViewActivity web = TestSupport.next(details);
        // The profile link resolves under the backend's root, with the "api/v1/app/" path swapped
        // for "files/anita.html".
        assertEquals(TestSupport.backend().url().replace("api/v1/app/", "files/anita.html"), shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void speakerWithoutPhotoShowsInitialsAndIsClickZeroOpensNothing() throws Exception {
        SpeakerActivity page = speakers();
        // Position 2 is Meera Iyer's row, whose tap must start no activity at all.
        shadowOf(page.lvSpeaker).performItemClick(2);
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(page.lvSpeaker).performItemClick(1);
        SpeakerDetailsActivity details = TestSupport.next(page);
        assertEquals("VS", details.tvPlaceHolder.getText().toString());
        assertEquals(View.VISIBLE, details.tvPlaceHolder.getVisibility());
        assertEquals(View.GONE, details.ivUser.getVisibility());
    }

    @Test
    public void withoutNotificationsThePagesHideTheBell() throws Exception {
        // This is a static field, so the empty list must be in place before any page below is
        // built, and it stays for every page opened in this test.
        HomeActivity.notificationData = new ArrayList<>();
        SpeakerActivity page = speakers();
        shadowOf(page.lvSpeaker).performItemClick(0);
        SpeakerDetailsActivity details = TestSupport.next(page);
        TestSupport.click(details.tvLabel);
        AlbumActivity album = TestSupport.open("16");
        TestSupport.waitFor(() -> album.gridView.getAdapter() != null);
        album.gridView.performItemClick(null, 0, 0);
        // Order matters: each TestSupport.next call takes the screen started by the tap just
        // before it, giving the web view from the label and the gallery from the album row.
        List<Activity> pages = new ArrayList<>(Arrays.asList(page, details, TestSupport.next(details), album, TestSupport.next(album)));
        for (String tab : new String[]{"1", "3", "8", "12", "13", "14", "17", "18", "19", "21", "22", "23"}) {
            pages.add(TestSupport.open(tab));
        }
        for (Activity shown : pages) {
            // The page's class name is the failure message, so a failing assertion names the page
            // that still shows the bell.
            assertEquals(shown.getClass().getSimpleName(), View.GONE, shown.findViewById(R.id.iv_notification).getVisibility());
        }
    }

    @Test
    public void exhibitorListAndProfileWithAboutUsAndMembersTabs() throws Exception {
        ExhibitorActivity page = TestSupport.open("6");
        TestSupport.waitFor(() -> page.lvAttendees.getAdapter() != null);
        // Each exhibitor row yields four texts: name, title, company and stall.
        assertEquals(Arrays.asList("Rahul Menon", "Sales Director", "Nimbus Labs", "Stall A1",
                "Priya Nair", "Founder", "Orbit Devices", "Stall B4"), TestSupport.texts(page.lvAttendees));
        shadowOf(page.lvAttendees).performItemClick(0);
        ExhibitorDetailActivity details = TestSupport.next(page);
        // Two pager children, one per tab, must exist before the pager's texts can be read.
        TestSupport.waitFor(() -> details.viewPager.getChildCount() == 2);
        assertEquals(Arrays.asList("About Us", "Members"), TestSupport.texts(details.tabLayout));
        assertEquals(Arrays.asList("Nimbus Labs makes cloud tooling for developers.\n\n",
                "Rahul Menon", "Sales Director", "Sara Khan", "Engineer"), TestSupport.texts(details.viewPager));
    }

    @Test
    public void venueListAndATapSendsTheMapIntentWithItsCoordinates() throws Exception {
        VenueActivity page = TestSupport.open("3");
        TestSupport.waitFor(() -> page.lvAddress.getAdapter() != null);
        assertEquals(Arrays.asList("Main Hall", "Summit Convention Centre, 80 Ft Road, Koramangala",
                "Workshop Block", "Summit Annexe, 5th Block"), TestSupport.texts(page.lvAddress));
        // Position 1 is "Workshop Block"; its map query carries latitude, longitude and then the
        // name in parentheses.
        shadowOf(page.lvAddress).performItemClick(1);
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:12.9340,77.6260 (Workshop Block)", map.getData().toString());
    }
}

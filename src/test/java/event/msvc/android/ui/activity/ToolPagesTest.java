/*
 * Robolectric tests for the tool pages opened by tab id: album and gallery on "16", upload on
 * "17", check-in on "18", world clocks on "19" and currency on "21". Each test logs in as the
 * one-event user, waits until the page shows loaded content, then drives it. Backend request
 * bodies, recorded by name, show what was sent. pick drives the upload chooser and feeds back a
 * result, locate posts a GPS fix, and time and angle compute the values that the clock view is
 * checked against.
 */
package event.msvc.android.ui.activity;

import static event.msvc.android.TestSupport.backend;
import static event.msvc.android.TestSupport.click;
import static event.msvc.android.TestSupport.open;
import static event.msvc.android.TestSupport.texts;
import static event.msvc.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import event.msvc.android.R;
import event.msvc.android.TestSupport;
import event.msvc.android.customview.ClockView;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.utils.Utils;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

/**
 * Albums and gallery, upload, check-in, world clocks and currency, opened from home.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolPagesTest {

    @Before
    public void setUp() throws Exception {
        backend();
        TestSupport.login(TestSupport.ONE_EVENT_MOBILE, 1);
    }

    @Test
    public void albumOpensItsGalleryAndDownloadsAnImage() throws Exception {
        AlbumActivity album = open("16");
        waitFor(() -> album.gridView.getAdapter() != null);
        // The first grid cell yields the single text "Day 1", and the header slider holds two
        // pages.
        assertEquals("[Day 1]", texts(album.gridView.getAdapter().getView(0, null, album.gridView)).toString());
        assertEquals(2, album.viewPager.getAdapter().getCount());
        album.gridView.performItemClick(null, 0, 0);
        GalleryActivity gallery = TestSupport.next(album);
        // The gallery receives the tapped album's id, "a1", as an extra.
        assertEquals("a1", gallery.getIntent().getStringExtra("albumId"));
        GridView grid = gallery.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        click(cell.findViewById(R.id.rl_download));
        DownloadManager dm = (DownloadManager) gallery.getSystemService(Context.DOWNLOAD_SERVICE);
        // One download request is queued with the system DownloadManager, and its URL points at
        // the image under the backend's img path.
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(backend().url().replace("api/v1/app/", "img/g_a1_1.png"),
                shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void albumSliderStopsWhenTheScreenIsDestroyed() throws Exception {
        // A plain host activity lets Utils.navigate start the album intent, so that AlbumActivity
        // can be built from that intent with a controller that can later pause, stop and destroy
        // it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.navigate(from, TestSupport.link("16"));
        ActivityController<AlbumActivity> album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // The slider timer is created after the page loads, so the test waits for it before
        // destroying the screen.
        waitFor(() -> album.get().timer != null);
        album.pause().stop().destroy();
        // A cancelled timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> album.get().timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void pickedDocumentIsUploadedAsMultipart() throws Exception {
        UploadActivity upload = open("17");
        // The button shows this prompt only once the page data has loaded, and only then can a
        // file be picked.
        waitFor(() -> "Tap to choose a file".equals(upload.btnUpload.getText().toString()));
        assertEquals("Upload a photo of your government ID", upload.tvLabel.getText().toString());
        File file = File.createTempFile("idproof", ".pdf");
        // The file only needs a PDF header; its contents are not checked.
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        int before = backend().posted("uploadId").size();
        pick(upload, R.id.tv_docs, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> backend().posted("uploadId").size() > before);
        JsonObject sent = backend().posted("uploadId").get(before);
        // The upload body names the picked file and carries the page's widget id "w17" and tab id
        // "17".
        assertEquals(file.getName(), sent.getAsJsonObject("answer").get("fileName").getAsString());
        assertEquals("w17", sent.get("widget_id").getAsString());
        assertEquals("17", sent.get("event_tab_id").getAsString());
        TestSupport.waitForToast("File uploaded successfully");
        // After the success toast, the upload page closes itself.
        assertTrue(upload.isFinishing());
    }

    @Test
    public void cancelledPickUploadsNothing() throws Exception {
        UploadActivity upload = open("17");
        waitFor(() -> "Tap to choose a file".equals(upload.btnUpload.getText().toString()));
        int before = backend().posted("uploadId").size();
        // A cancelled pick comes back with no data, which gives the "not selected" toast and sends
        // no request.
        pick(upload, R.id.tv_gallery, Activity.RESULT_CANCELED, null);
        assertEquals("File is not selected, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend().posted("uploadId").size());
    }

    @Test
    public void aCapturedPhotoThatCannotBeSavedIsNotUploaded() throws Exception {
        UploadActivity upload = open("17");
        waitFor(() -> "Tap to choose a file".equals(upload.btnUpload.getText().toString()));
        // The photo can't be written: folders already stand under the names it may take.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Five timestamped names, one for each second from now through four seconds ahead; a start
        // at 10:00:00 reserves IMG_<date>_100000.jpg through _100004.jpg, so a save a few seconds
        // later still collides.
        for (long at = System.currentTimeMillis(), i = 0; i < 5000; i += 1000) {
            new File(pictures, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(at + i)) + ".jpg").mkdir();
        }
        // A camera result carries the photo as an 8 by 8 bitmap in the "data" extra.
        pick(upload, R.id.tv_camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals("File is not selected, please try again", ShadowToast.getTextOfLatestToast());
        // The failed save leaves no spinner running.
        assertEquals(View.GONE, upload.progressBar.getVisibility());
    }

    @Test
    public void aFilePickedWhileThePageHasNotLoadedIsNotSent() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the page data never loads, so the later pick hits the network
        // error path.
        shadowOf(network).setActiveNetworkInfo(null);
        UploadActivity upload = open("17");
        int before = backend().posted("uploadId").size();
        pick(upload, R.id.tv_docs, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("idproof", ".pdf"))));
        assertEquals("Network error occurred, please try again later!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend().posted("uploadId").size());
    }

    @Test
    public void uploadAsksForStorageWhenOnlyTheCameraIsAllowed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UploadActivity upload = open("17");
        // Holding only the camera permission is not enough: opening the page still asks for
        // WRITE_EXTERNAL_STORAGE.
        assertTrue(Arrays.asList(shadowOf(upload).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * The upload button opens a chooser dialog; the option clicked in it starts an intent, and
     * that same intent is answered with the given result code and data, so the click must come
     * before receiveResult.
     */
    private static void pick(UploadActivity upload, int option, int result, Intent data) {
        click(upload.btnUpload);
        click(ShadowDialog.getLatestDialog().findViewById(option));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), result, data);
    }

    @Test
    public void checkInAtTheVenueShowsTheSuccessLabel() throws Exception {
        // Home asked for the location permission; the device has a fix near the venue.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix is posted before the page opens; the far-away test posts it afterwards, and both
        // orders must reach checkIn.lat.
        locate(12.9355, 77.6240);
        CheckInActivity checkIn = open("18");
        waitFor(() -> checkIn.lat != null);
        assertEquals(12.9355, checkIn.lat, 1e-9);
        click(checkIn.tvButton);
        waitFor(() -> checkIn.tvSuccess.getVisibility() == View.VISIBLE);
        assertEquals("You are checked in. Welcome!", checkIn.tvSuccess.getText().toString());
        assertEquals(View.GONE, checkIn.tvButton.getVisibility());
        assertEquals(View.GONE, checkIn.progressBar.getVisibility());
        List<JsonObject> sent = backend().posted("getPageData");
        // The check-in request is the second-to-last getPageData body, and it carries the device
        // longitude.
        assertEquals(77.6240, sent.get(sent.size() - 2).get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void checkInFarFromTheVenueChangesNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CheckInActivity checkIn = open("18");
        locate(28.6139, 77.2090);
        waitFor(() -> checkIn.lat != null);
        click(checkIn.tvButton);
        waitFor(() -> checkIn.progressBar.getVisibility() == View.GONE);
        List<JsonObject> sent = backend().posted("getPageData");
        // The far fix is sent too, but the reply leaves the button showing and no success label.
        assertEquals(28.6139, sent.get(sent.size() - 1).get("lat").getAsDouble(), 1e-9);
        assertEquals(View.GONE, checkIn.progressBar.getVisibility());
        assertEquals(View.VISIBLE, checkIn.tvButton.getVisibility());
        assertEquals(View.GONE, checkIn.tvSuccess.getVisibility());
    }

    /** Gives the device a GPS fix, as the location service would. */
    private static void locate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // A current timestamp keeps the fix fresh for whatever reads the last known location.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void clocksShowEachZonesTime() throws Exception {
        ClockActivity clocks = open("19");
        waitFor(() -> clocks.gridView.getAdapter() != null);
        assertEquals(3, clocks.gridView.getAdapter().getCount());
        // Time is read before and after the view is built, and either reading is accepted, so a
        // minute change in between does not fail the test.
        String before = time("America/New_York");
        View row = clocks.gridView.getAdapter().getView(2, null, clocks.gridView);
        String shown = texts(row).get(1);
        assertEquals("USA (New York)", texts(row).get(0));
        assertTrue(shown, shown.equals(before) || shown.equals(time("America/New_York")));
        // The shown text has the form "HH : mm", so "14 : 07" gives hour 14 from characters 0 to 1
        // and minute 7 from index 5 on.
        int hour = Integer.parseInt(shown.substring(0, 2)), minute = Integer.parseInt(shown.substring(5));
        ClockView clock = row.findViewById(R.id.cv_clock);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The view needs a size before drawing, or its hands would have no centre or length.
        clock.layout(0, 0, 100, 100);
        clock.draw(canvas);
        // The legacy canvas shadow records each line drawn, in order.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        assertEquals((hour % 12) * 30 + minute * 0.5, angle(drawn.getDrawnLine(12)), 0.5);
        assertEquals(minute * 6, angle(drawn.getDrawnLine(13)), 0.5);
    }

    private static String time(String zone) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(zone));
        // Two-digit, 24-hour time in the same "HH : mm" form as the clock label.
        return String.format("%02d : %02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** Clockwise degrees from twelve o'clock of a hand drawn from the centre. */
    private static double angle(ShadowCanvas.LinePaintHistoryEvent hand) {
        // Screen y grows downward, so startY - stopY is positive for a hand pointing up; a hand
        // pointing right gives atan2(1, 0) = 90 degrees, and one pointing left gives -90, which
        // adding 360 and taking the remainder turns into 270.
        return (Math.toDegrees(Math.atan2(hand.stopX - hand.startX, hand.startY - hand.stopY)) + 360) % 360;
    }

    @Test
    public void currencyConvertsWithTheTappedRate() throws Exception {
        CurrencyActivity currency = open("21");
        waitFor(() -> currency.rlCurrency.getVisibility() == View.VISIBLE);
        assertEquals("USD", currency.tvCountry.getText().toString());
        currency.amount.setText("10");
        // Ten units at the first rate, 82.5, give 825.00, and the second rate, 101.7, gives
        // 1017.00.
        assertEquals("825.00", currency.tvResult.getText().toString());
        click(currency.tvCountry2);
        assertEquals("1017.00", currency.tvResult.getText().toString());
        // A lone "." is not a number, so the result is cleared and stays cleared after the rate
        // and the direction change.
        currency.amount.setText(".");
        assertEquals("", currency.tvResult.getText().toString());
        click(currency.tvCountry1);
        click(currency.switchImage);
        assertEquals("", currency.tvResult.getText().toString());
    }

    @Test
    public void currencyWithoutColoursStillChangesRate() throws Exception {
        CurrencyActivity currency = open("21");
        waitFor(() -> currency.rlCurrency.getVisibility() == View.VISIBLE);
        // The reply is fed in directly with an empty colour, to check that rate taps still work
        // without one.
        currency.onPageResponse(new Gson().fromJson("{\"status\":true,\"pageData\":{\"color\":\"\",\"currentCountry\":\"INR\",\"currencyDataList\":"
                + "[{\"label\":\"USD\",\"rate\":\"82.5\"},{\"label\":\"EUR\",\"rate\":\"89.9\"},{\"label\":\"GBP\",\"rate\":\"101.7\"}]}}", PageDataResponse.class));
        currency.amount.setText("10");
        click(currency.tvCountry2);
        assertEquals("1017.00", currency.tvResult.getText().toString());
        click(currency.tvCountry);
        assertEquals("825.00", currency.tvResult.getText().toString());
    }

    @Test
    public void switchReversesTheConversion() throws Exception {
        CurrencyActivity currency = open("21");
        waitFor(() -> currency.rlCurrency.getVisibility() == View.VISIBLE);
        currency.amount.setText("165");
        click(currency.switchImage);
        // After the switch, 165 divided by 82.5 shows as "2.0", while amounts typed afterwards
        // show two decimals, as in 330 / 82.5 = 4.00.
        assertEquals("2.0", currency.tvResult.getText().toString());
        assertEquals("INR", currency.heading.getText().toString());
        currency.amount.setText("330");
        assertEquals("4.00", currency.tvResult.getText().toString());
    }
}

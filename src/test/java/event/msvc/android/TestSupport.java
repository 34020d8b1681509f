package event.msvc.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.EventBackend;

import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.request.home.HomePageRequest;
import event.msvc.android.request.login.MobileRequest;
import event.msvc.android.request.login.VerifyOtpRequest;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.HomePageResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.responsemodel.login.LoginResponse;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared test steps: the backend stand-in in-process, waiting for its answers on the main looper,
 * a stored session, and starting the screen an activity asked for.
 */
public final class TestSupport {

    public static final String ONE_EVENT_MOBILE = "9876543210";
    public static final String TWO_EVENTS_MOBILE = "9123456780";

    private static EventBackend backend;

    private TestSupport() {
    }

    /** Starts the backend once and points the app's ApiClient at it. */
    public static EventBackend backend() {
        if (backend == null) {
            backend = EventBackend.start(0);
        }
        System.setProperty("event.backend.url", backend.url());
        return backend;
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text shows. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the backend as the OTP screen does and stores the session the same way. */
    public static void login(String mobile, int eventId) throws Exception {
        Webservice api = ApiClient.getRetrofitClient("https://events.example/api/v1/app/").create(Webservice.class);
        api.sendOtp(new MobileRequest(mobile)).execute();
        LoginResponse login = api.verifyOtp(new VerifyOtpRequest(mobile, backend().otp(mobile), "")).execute().body();
        PrefsUtil prefs = new PrefsUtil(RuntimeEnvironment.getApplication());
        prefs.saveInt("pref_user_id", login.getLoginData().getId());
        prefs.saveString("pref_name", login.getLoginData().getName());
        prefs.saveString("pref_token", login.getLoginData().getToken());
        prefs.saveString("pref_mobile", login.getLoginData().getMobile());
        prefs.saveInt("pref_event_id", eventId);
    }

    /**
     * The link to a page as the backend hands it to the app: from the home data (buttons, grid,
     * header items, feed) or from the listings of the content pages that link onward.
     */
    public static PageDataList link(String eventTabId) throws Exception {
        PrefsUtil prefs = new PrefsUtil(RuntimeEnvironment.getApplication());
        Webservice api = ApiClient.getRetrofitClient("https://events.example/api/v1/app/").create(Webservice.class);
        HomePageResponse home = api.homeData(new HomePageRequest(prefs.getString("pref_token"), prefs.getInt("pref_event_id"),
                prefs.getString("pref_mobile"), prefs.getInt("pref_user_id"))).execute().body();
        List<PageDataList> links = new ArrayList<>(home.getPageDataLists());
        links.addAll(home.getTopData().getLeftDataList());
        links.addAll(home.getTopData().getRightDataList());
        links.addAll(home.getNotificationList());
        Set<String> expanded = new HashSet<>();
        for (int i = 0; i < links.size(); i++) {
            PageDataList page = links.get(i);
            if (eventTabId.equals(page.getEventTabId())) {
                return page;
            }
            if ("common".equals(page.getPageType()) && expanded.add(page.getEventTabId())) {
                PageDataResponse response = api.getPageData(new PageDataRequest(prefs.getString("pref_token"), page.getPageType(),
                        page.getContentType(), prefs.getInt("pref_user_id"), prefs.getString("pref_mobile"),
                        prefs.getInt("pref_event_id"), page.getEventTabId(), page.getBtnId())).execute().body();
                if (response.getPageData().getListings() != null) {
                    links.addAll(response.getPageData().getListings());
                }
            }
        }
        throw new AssertionError("no link to page " + eventTabId);
    }

    /** Opens a page as the app does, through Utils.navigate, and starts the screen it asked for. */
    public static <T extends Activity> T open(String eventTabId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.navigate(from, link(eventTabId));
        return next(from);
    }

    /** Builds and starts the activity that the given activity (or the app) last asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view and lets ButterKnife's click debouncing reset. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text in the view tree, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Robolectric tests driving LoginActivity, OtpActivity, RegistrationActivity and
 * SelectEventActivity against the test backend. They check toasts, the intents each screen starts,
 * the request bodies the backend recorded by name, and the values saved in PrefsUtil. typeMobile
 * fills in the number and taps login, otpScreen also waits for and returns the started
 * OtpActivity, and enter submits a code and returns the next intent or null. OTP codes are read
 * back from the backend, so the tests use whatever code it issued.
 */
package event.msvc.android.ui.activity;

import event.msvc.android.R;
import event.msvc.android.TestSupport;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.PrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with a mobile number and OTP from the launcher screen, registering, and choosing an
 * event.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Reads the same application preferences that the screens write, so session values can be
     * checked after a flow ends.
     */
    private final PrefsUtil prefs = new PrefsUtil(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Types the number on the launcher screen and taps login. */
    private static LoginActivity typeMobile(LoginActivity login, String mobile) {
        login.etMobile.setText(mobile);
        TestSupport.click(login.btnLogin);
        return login;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are ready for text
     * and clicks.
     */
    private static LoginActivity typeMobile(String mobile) {
        return typeMobile(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile);
    }

    private static OtpActivity otpScreen(LoginActivity login, String mobile) throws Exception {
        typeMobile(login, mobile);
        // peek leaves the started intent in place, so TestSupport.next can still take it.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return TestSupport.next(login);
    }

    private static OtpActivity otpScreen(String mobile) throws Exception {
        return otpScreen(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile);
    }

    /** Types the code and taps continue; returns the screen the app asked for next, or null. */
    private static Intent enter(OtpActivity otp, String code) {
        // Clearing toasts first stops a toast left from an earlier attempt from ending the wait
        // below at once.
        ShadowToast.reset();
        otp.otpView.setText(code);
        TestSupport.click(otp.btnContinue);
        // Either outcome ends the wait: a started screen on success, or a toast when the code is
        // refused.
        TestSupport.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        // getNextStartedActivity returns null when nothing was started, which is how a refused
        // code shows up to callers.
        return shadowOf(otp).getNextStartedActivity();
    }

    @Test
    public void tenDigitsSendAnOtpAndOpenTheOtpScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etMobile.setText(TestSupport.ONE_EVENT_MOBILE);
        TestSupport.click(login.btnLogin);
        // Waits for both the backend to hold an issued OTP and the OTP screen to start.
        TestSupport.waitFor(() -> TestSupport.backend().otp(TestSupport.ONE_EVENT_MOBILE) != null
                && shadowOf(login).peekNextStartedActivity() != null);
        OtpActivity otp = TestSupport.next(login);
        assertEquals(TestSupport.ONE_EVENT_MOBILE, otp.getIntent().getStringExtra("mobile"));
    }

    @Test
    public void nineDigitsShowTheToastAndSendNothing() {
        // Counting sendOtp posts before and after shows that the nine-digit number never reached
        // the backend.
        int sent = TestSupport.backend().posted("sendOtp").size();
        LoginActivity login = typeMobile("987654321");
        // Checked with no wait, so this toast is raised during the click itself, before any
        // request.
        assertEquals("Please enter 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, TestSupport.backend().posted("sendOtp").size());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownNumberShowsTheServerMessage() {
        LoginActivity login = typeMobile("9000000000");
        // This text comes from the backend's reply, so the test waits for it.
        TestSupport.waitForToast("Mobile number is not registered");
        assertEquals("Mobile number is not registered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightOtpWithOneEventSavesTheSessionAndOpensHome() throws Exception {
        OtpActivity otp = otpScreen(TestSupport.ONE_EVENT_MOBILE);
        Intent next = enter(otp, TestSupport.backend().otp(TestSupport.ONE_EVENT_MOBILE));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The home intent carries the event's page data; tab id "1" belongs to the only event.
        assertEquals("1", ((PageDataList) next.getSerializableExtra("page_data")).getEventTabId());
        assertEquals(1, prefs.getInt("pref_event_id"));
        assertEquals(TestSupport.ONE_EVENT_MOBILE, prefs.getString("pref_mobile"));
        // Only emptiness is checked, since the token's value comes from the backend.
        assertFalse(prefs.getString("pref_token").isEmpty());
    }

    @Test
    public void rightOtpWithSeveralEventsOpensEventChoice() throws Exception {
        OtpActivity otp = otpScreen(TestSupport.TWO_EVENTS_MOBILE);
        Intent next = enter(otp, TestSupport.backend().otp(TestSupport.TWO_EVENTS_MOBILE));
        assertEquals(SelectEventActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Rohan Das", prefs.getString("pref_name"));
    }

    @Test
    public void wrongOrShortOtpStaysWithAMessage() throws Exception {
        OtpActivity otp = otpScreen(TestSupport.ONE_EVENT_MOBILE);
        int sent = TestSupport.backend().posted("verifyOtp").size();
        // A three-digit code is refused on the device: the toast appears and the verifyOtp count
        // stays the same.
        assertNull(enter(otp, "123"));
        assertEquals("Please enter valid otp", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, TestSupport.backend().posted("verifyOtp").size());
        String code = TestSupport.backend().otp(TestSupport.ONE_EVENT_MOBILE);
        // Picks a wrong code that is sure to differ from the issued one: if the real code is
        // "0000" it sends "1111", otherwise "0000".
        assertNull(enter(otp, code.equals("0000") ? "1111" : "0000"));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // After both refusals the OTP screen is still open for another try.
        assertFalse(otp.isFinishing());
    }

    @Test
    public void newCodeIsSentAndItsMessageShown() throws Exception {
        OtpActivity otp = otpScreen(TestSupport.ONE_EVENT_MOBILE);
        TestSupport.click(otp.new_code_tv);
        TestSupport.waitForToast("New OTP sent");
        assertEquals("New OTP sent", ShadowToast.getTextOfLatestToast());
        // get(0) is the first resend the backend recorded, and its body carries the number.
        assertEquals(TestSupport.ONE_EVENT_MOBILE, TestSupport.backend().posted("resendOtp").get(0).get("mobile").getAsString());
    }

    @Test
    public void registeredNumberCanLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This flow uses a new number, so the login after registration proves the registration
        // reached the backend.
        TestSupport.click(login.tvRegister);
        RegistrationActivity registration = TestSupport.next(login);
        ((EditText) registration.findViewById(R.id.et_name)).setText("Mira Shah");
        ((EditText) registration.findViewById(R.id.et_email)).setText("mira@example.com");
        ((EditText) registration.findViewById(R.id.et_mobile)).setText("9000000001");
        TestSupport.click(registration.findViewById(R.id.btn_register));
        TestSupport.waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        // Registration starts a login screen, and the rest of the login runs on that screen rather
        // than on a new one.
        OtpActivity otp = otpScreen(TestSupport.next(registration), "9000000001");
        Intent next = enter(otp, TestSupport.backend().otp("9000000001"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The name typed at registration is what the session saves after the OTP is accepted.
        assertEquals("Mira Shah", prefs.getString("pref_name"));
    }

    @Test
    public void choosingAnEventStoresItAndOpensHome() throws Exception {
        TestSupport.login(TestSupport.TWO_EVENTS_MOBILE, 0);
        SelectEventActivity select = Robolectric.buildActivity(SelectEventActivity.class).setup().get();
        TestSupport.waitFor(() -> select.listView.getAdapter() != null);
        assertEquals(2, select.listView.getAdapter().getCount());
        // Adapter items are event names; position 1 is the second event.
        assertEquals("Partner Day 2022", select.listView.getAdapter().getItem(1));
        // A null view is enough here because the row is read by position.
        select.listView.performItemClick(null, 1, 1);
        TestSupport.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The second event's home page data has tab id "11", and its id 2 is stored as the current
        // event.
        assertEquals("11", ((PageDataList) next.getSerializableExtra("page_data")).getEventTabId());
        assertEquals(2, prefs.getInt("pref_event_id"));
    }
}

package event.msvc.android.ui.activity;

import event.msvc.android.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J1: logging in with a mobile number from the launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void tenDigitsSendAnOtpAndOpenTheOtpScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etMobile.setText(TestSupport.ONE_EVENT_MOBILE);
        TestSupport.click(login.btnLogin);
        TestSupport.waitFor(() -> TestSupport.backend().otp(TestSupport.ONE_EVENT_MOBILE) != null
                && org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        OtpActivity otp = TestSupport.next(login);
        assertEquals(TestSupport.ONE_EVENT_MOBILE, otp.getIntent().getStringExtra("mobile"));
        assertTrue(TestSupport.backend().otp(TestSupport.ONE_EVENT_MOBILE).matches("\\d{4}"));
    }
}

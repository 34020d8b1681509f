/*
 * Gson writes the three strings by field name and leaves out any null one, such as a missing
 * fcmToken.
 */
package event.msvc.android.request.login;

/**
 * Body of verifyOtp: the number, the code typed and the device's push token.
 */
public class VerifyOtpRequest {

    private String mobile;
    private String otp;
    private String fcmToken;

    public VerifyOtpRequest(String mobile, String otp, String fcmToken) {
        this.mobile = mobile;
        this.otp = otp;
        this.fcmToken = fcmToken;
    }
}

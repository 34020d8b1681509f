/*
 * One field, written by Gson as the mobile key; a null number sends an empty object.
 */
package event.msvc.android.request.login;

/**
 * Body of sendOtp / resendOtp: the mobile number the OTP goes to.
 */
public class MobileRequest {

    private String mobile;

    public MobileRequest(String mobile) {
        this.mobile = mobile;
    }
}

/*
 * Callbacks for the login flow: onMobileResponse answers the first OTP send, onOtpResponse the
 * resend, and onVerifyOtpResponse the verification; each may receive null.
 */
package event.msvc.android.core.login;

import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.login.LoginResponse;

/**
 * Contract between the login / OTP screens and LoginPresenter.
 */
public interface LoginContractor {

    interface View {

        void onOtpResponse(GeneralResponse response);

        void onMobileResponse(GeneralResponse response);

        void onVerifyOtpResponse(LoginResponse response);
    }
}

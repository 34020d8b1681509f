/*
 * Drives the OTP login against three endpoints, each through a Webservice built for each call:
 * sendOtp and resendOtp take the same MobileRequest, and verifyOtp takes a VerifyOtpRequest. Every
 * answer goes to its own view callback on the main thread, through ApiClient's executor. The
 * presenter keeps no state between calls, so it does not itself enforce sending before verifying.
 */
package event.msvc.android.core.login;

import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.login.MobileRequest;
import event.msvc.android.request.login.VerifyOtpRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.login.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends, resends and verifies the login OTP; each answer, or null on a network error, goes
 * to the screen.
 */
public class LoginPresenter {

    /**
     * Default base URL; ApiClient uses the event.backend.url property instead when it is set.
     */
    private static final String BASE_URL = "https://events.example/api/v1/app/";

    private final LoginContractor.View view;

    public LoginPresenter(LoginContractor.View view) {
        this.view = view;
    }

    /**
     * First OTP send; the answer goes to onMobileResponse.
     */
    public void mobileRequest(MobileRequest request) {
        service().sendOtp(request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                view.onMobileResponse(response.body());
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                view.onMobileResponse(null);
            }
        });
    }

    /**
     * Resends to the same number; the answer goes to onOtpResponse, not onMobileResponse.
     */
    public void otpRequest(MobileRequest request) {
        service().resendOtp(request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                view.onOtpResponse(response.body());
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                view.onOtpResponse(null);
            }
        });
    }

    /**
     * The LoginResponse, or null for a network error or a non-2xx status, goes to
     * onVerifyOtpResponse.
     */
    public void verifyOtpRequest(VerifyOtpRequest request) {
        service().verifyOtp(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                view.onVerifyOtpResponse(response.body());
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                view.onVerifyOtpResponse(null);
            }
        });
    }

    /** Built per call, so a backend URL set after the screen was created is still used. */
    private Webservice service() {
        return ApiClient.getRetrofitClient(BASE_URL).create(Webservice.class);
    }
}

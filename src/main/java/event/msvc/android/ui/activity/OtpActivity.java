/*
 * Screen where the user enters a four-digit one-time code sent to the number in the launching
 * intent's "mobile" extra. It is the view for both LoginPresenter and HomePresenter. Clicks start
 * requests that show the progress overlay, and the presenter callbacks hide the overlay and act on
 * the result. A successful verification stores the user's profile and token in PrefsUtil. It then
 * either opens event selection or fetches home data, and the home callback opens HomeActivity.
 * preLauncherTab and preLauncherTabIndex carry the welcome-tab choice from the verify callback to
 * the home callback.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import event.msvc.android.R;
import event.msvc.android.core.home.HomeContractor;
import event.msvc.android.core.home.HomePresenter;
import event.msvc.android.core.login.LoginContractor;
import event.msvc.android.core.login.LoginPresenter;
import event.msvc.android.customview.PinEntryEditText;
import event.msvc.android.request.home.HomePageRequest;
import event.msvc.android.request.login.MobileRequest;
import event.msvc.android.request.login.VerifyOtpRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.home.HomePageResponse;
import event.msvc.android.responsemodel.login.LoginResponse;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

public class OtpActivity extends AppCompatActivity implements LoginContractor.View, HomeContractor.View {

    /**
     * OtpActivity_ViewBinding fills these when ButterKnife.bind runs in onCreate; before that they
     * are null.
     */
    @BindView(R.id.otp_view)
    PinEntryEditText otpView;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.back_arrow)
    ImageView ivBack;

    @BindView(R.id.tv_otp_desc)
    TextView otp_desc_tv;
    @BindView(R.id.tv_otp)
    TextView otp_details_tv;
    @BindView(R.id.tv_valid)
    TextView valid_tv;
    @BindView(R.id.tv_new_code)
    TextView new_code_tv;
    @BindView(R.id.rl_main)
    RelativeLayout mainLayout;
    @BindView(R.id.progress_background)
    RelativeLayout progressBackground;

    private LoginPresenter loginPresenter;
    private HomePresenter homePresenter;
    private PrefsUtil prefsUtil;
    /**
     * Set only by onVerifyOtpResponse when the response asks for the welcome tab. Otherwise the
     * flag stays false and the index stays 0, so onHomeResponse passes page 0.
     */
    private boolean preLauncherTab = false;
    private int preLauncherTabIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Must follow setContentView so the layout's ids exist when the lookups run. initViews and
        // the text listener below rely on the bound fields.
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);


        // Both presenters take this activity as their view and report back through the response
        // callbacks below.
        loginPresenter = new LoginPresenter(this);
        homePresenter = new HomePresenter(this);

        initViews();
        otpView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Closes the keyboard once the fourth digit is typed, for example after entering
                // 1234. The code is not submitted until Continue is pressed.
                if (s.toString().length() == 4) {
                    Utils.hideSoftKeyboard(OtpActivity.this);
                }
            }
        });
    }

    /**
     * Initialising font to views
     */

    private void initViews() {

        // Typefaces are fetched by style name. They can only be applied after binding, which
        // onCreate ensures by calling this method after ButterKnife.bind.
        otp_desc_tv.setTypeface(Utils.getFont(this, "regular"));
        otp_details_tv.setTypeface(Utils.getFont(this, "bold"));

        otpView.setTypeface(Utils.getFont(this, "bold"));
        valid_tv.setTypeface(Utils.getFont(this, "bold"));

        new_code_tv.setTypeface(Utils.getFont(this, "regular"));
        btnContinue.setTypeface(Utils.getFont(this, "bold"));
    }

    @OnClick(R.id.tv_new_code)
    void onClickResend() {
        // Requests a fresh code for the same "mobile" extra, and the overlay stays up until
        // onOtpResponse hides it. When offline, nothing is sent and only a toast appears.
        if (Utils.isNetworkAvailable(this)) {
            progressBackground.setVisibility(View.VISIBLE);
            MobileRequest mobileRequest = new MobileRequest(getIntent().getStringExtra("mobile"));
            loginPresenter.otpRequest(mobileRequest);
        } else
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_continue)
    void onClickContinue() {
        if (Utils.isNetworkAvailable(this)) {
            // Only a code of exactly four characters is sent. The request also carries the stored
            // FCM token.
            if (otpView.getText().toString().length() == 4) {
                progressBackground.setVisibility(View.VISIBLE);
                VerifyOtpRequest verifyOtpRequest = new VerifyOtpRequest(getIntent().getStringExtra("mobile"), otpView.getText().toString(),prefsUtil.getString("pref_fcm_token"));
                loginPresenter.verifyOtpRequest(verifyOtpRequest);
            } else {
                Toast.makeText(this, "Please enter valid otp", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onOtpResponse(GeneralResponse response) {
        // Hides the overlay even when the response is null. The server's message is shown whether
        // or not the resend succeeded.
        progressBackground.setVisibility(View.GONE);
        if (response != null) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVerifyOtpResponse(LoginResponse response) {
        progressBackground.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {

                // Profile and token are saved before navigating because getHomeData and later
                // screens read them back from PrefsUtil.
                prefsUtil.saveInt("pref_user_id", response.getLoginData().getId());
                prefsUtil.saveString("pref_name", response.getLoginData().getName());
                prefsUtil.saveString("pref_email", response.getLoginData().getEmail());
                prefsUtil.saveString("pref_user_image", response.getLoginData().getUserImage());
                prefsUtil.saveString("pref_token", response.getLoginData().getToken());
                prefsUtil.saveString("pref_mobile", response.getLoginData().getMobile());

                // tabIndex arrives as a string and is parsed here. The resulting number selects
                // the home page entry in onHomeResponse.
                if (response.getPreLauncherWelcomeTab() == 1) {
                    preLauncherTab = true;
                    preLauncherTabIndex = Integer.parseInt(response.getTabIndex());
                }
                // "event" goes straight to event selection. "home" marks the user logged in,
                // stores the event id and fetches home data. Any other page type leaves the user
                // here, with the overlay already hidden.
                if (response.getPageType().equalsIgnoreCase("event")) {
                    Intent i = new Intent(this, SelectEventActivity.class);
                    // Starting in a new, cleared task means back does not return to the login
                    // screens.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                } else if (response.getPageType().equalsIgnoreCase("home")) {
                    // The "login" flag is set only on this path, not when going to event
                    // selection.
                    prefsUtil.saveBoolean("login", true);
                    prefsUtil.saveInt("pref_event_id",response.getEventId());
                   getHomeData();
                }
            } else {
                Toast.makeText(OtpActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Required by LoginContractor.View; this screen ignores it.
     */
    @Override
    public void onMobileResponse(GeneralResponse response) {

    }

    /**
     * Builds the home request from the values just saved in onVerifyOtpResponse. Unlike the click
     * handlers it shows no message when offline, so the user simply stays here with the overlay
     * hidden.
     */
    private void getHomeData() {
        if (Utils.isNetworkAvailable(this)) {
            progressBackground.setVisibility(View.VISIBLE);
            HomePageRequest request = new HomePageRequest(prefsUtil.getString("pref_token"),
                    prefsUtil.getInt("pref_event_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_user_id"));
            homePresenter.homeRequest(request);
        }
    }

    @Override
    public void onHomeResponse(HomePageResponse response) {
        // A null or unsuccessful response only hides the overlay. On success the page at
        // preLauncherTabIndex is forwarded: a tabIndex of "2" from verification selects
        // getPageDataLists().get(2).
        progressBackground.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                Intent i = new Intent(this, HomeActivity.class);
                i.putExtra("welcome", preLauncherTab);
                i.putExtra("index", preLauncherTabIndex);
                i.putExtra("page_data", response.getPageDataLists().get(preLauncherTabIndex));
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        }
    }
}

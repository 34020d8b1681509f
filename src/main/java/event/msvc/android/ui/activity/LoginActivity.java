/*
 * Drives phone-number sign-in and, for some accounts, the first home-page load. The login button
 * checks connectivity and a 10-character number, then asks LoginPresenter to send it. On success,
 * onMobileResponse opens OtpActivity with that number. onVerifyOtpResponse stores the session in
 * preferences and then either opens event selection or, for page type "home", saves the event id
 * and requests home data through HomePresenter. HomePresenter replies through onHomeResponse,
 * which starts HomeActivity with the chosen tab's page data. Both presenters report back through
 * the contractor view interfaces this activity implements.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import event.msvc.android.request.home.HomePageRequest;
import event.msvc.android.request.login.MobileRequest;
import event.msvc.android.request.login.VerifyOtpRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.home.HomePageResponse;
import event.msvc.android.responsemodel.login.LoginResponse;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

public class LoginActivity extends AppCompatActivity implements LoginContractor.View, HomeContractor.View{

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.tv_mobile_no)
    TextView tvMobileNo;
    @BindView(R.id.login)
    Button btnLogin;
    @BindView(R.id.tv_registration)
    TextView tvRegister;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private LoginPresenter loginPresenter;
    private HomePresenter homePresenter;
    private PrefsUtil prefsUtil;
    /**
     * Tab index from the verify reply. It stays 0 when no pre-launcher tab is requested, and
     * onHomeResponse uses it to pick which page is passed on.
     */
    private int preLauncherTabIndex;
    /**
     * Tells HomeActivity, through the "welcome" extra, whether the reply asked for a pre-launcher
     * welcome tab.
     */
    private boolean preLauncherTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        loginPresenter = new LoginPresenter(this);
        homePresenter = new HomePresenter(this);
        prefsUtil = new PrefsUtil(this);
        initView();
    }

    @OnClick(R.id.tv_registration)
    void onClickRegister() {
        // Finishing here means back from registration does not return to this screen.
        startActivity(new Intent(this, RegistrationActivity.class));
        finish();
    }

    @OnClick(R.id.login)
    void onClickLogin() {
       if(Utils.isNetworkAvailable(this)) {
           // Only the trimmed length is checked here. Whether the characters are digits is not
           // checked in this method.
           if(etMobile.getText().toString().trim().length() == 10) {
               progressBar.setVisibility(View.VISIBLE);
               MobileRequest request = new MobileRequest(etMobile.getText().toString().trim());
               loginPresenter.mobileRequest(request);
           }
           else {
               Toast.makeText(this,"Please enter 10 digit mobile number",Toast.LENGTH_SHORT).show();
           }
       }
       else {
           Toast.makeText(this,"Internet connection not available",Toast.LENGTH_SHORT).show();
       }

    }

    private void initView() {
        btnLogin.setTypeface(Utils.getFont(this,"bold"));
        tvRegister.setTypeface(Utils.getFont(this,"medium"));
        tvMobileNo.setTypeface(Utils.getFont(this,"medium"));
        etMobile.setTypeface(Utils.getFont(this,"regular"));
        tvCountryCode.setTypeface(Utils.getFont(this,"regular"));
    }

    private void verifyOtp(int otp) {
        progressBar.setVisibility(View.VISIBLE);
        // Sends the field text untrimmed, together with the FCM token stored under
        // "pref_fcm_token".
        VerifyOtpRequest request = new VerifyOtpRequest(etMobile.getText().toString(), String.valueOf(otp),
                prefsUtil.getString("pref_fcm_token"));
        loginPresenter.verifyOtpRequest(request);
    }

    @Override
    public void onOtpResponse(GeneralResponse response) {

    }

    @Override
    public void onMobileResponse(GeneralResponse response) {
        // The overlay is hidden before the reply is inspected, so it also clears on failure or a
        // null reply.
        progressBar.setVisibility(View.GONE);

        if(response != null) {

            // OTP entry continues in OtpActivity. This activity is not finished, so it stays on
            // the back stack.
            if(response.isStatus()) {
                Intent intent = new Intent(this,OtpActivity.class);
                intent.putExtra("mobile",etMobile.getText().toString().trim());
                startActivity(intent);
            }
            else {
                Toast.makeText(this,response.getMessage(),Toast.LENGTH_SHORT).show();
            }


        }
        else {
            Toast.makeText(this,"Network error occurred, please try again later!",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onVerifyOtpResponse(LoginResponse response) {
        progressBar.setVisibility(View.GONE);

        if(response != null) {


            if(response.isStatus()) {

                // Stored before branching so that both event selection and the home request can
                // read the token, user id and mobile from preferences.
                prefsUtil.saveInt("pref_user_id",response.getLoginData().getId());
                prefsUtil.saveString("pref_name",response.getLoginData().getName());
                prefsUtil.saveString("pref_email",response.getLoginData().getEmail());
                prefsUtil.saveString("pref_user_image",response.getLoginData().getUserImage());
                prefsUtil.saveString("pref_token",response.getLoginData().getToken());
                prefsUtil.saveString("pref_mobile",response.getLoginData().getMobile());

                // The tab index arrives as a string. parseInt throws NumberFormatException if it
                // is not an integer.
                if(response.getPreLauncherWelcomeTab() == 1) {
                    preLauncherTab = true;
                    preLauncherTabIndex = Integer.parseInt(response.getTabIndex());
                }

                // Page types other than "event" and "home" leave the user on this screen with the
                // overlay hidden.
                if(response.getPageType().equalsIgnoreCase("event")) {
                    Intent intent = new Intent(this, SelectEventActivity.class);
                    // CLEAR_TASK together with NEW_TASK starts the next screen in a fresh task, so
                    // back does not lead to login.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
                else if(response.getPageType().equalsIgnoreCase("home")) {
                    // The "login" flag and the event id are saved only on the home path.
                    prefsUtil.saveInt("pref_event_id",response.getEventId());
                    prefsUtil.saveBoolean("login",true);
                    getHomeTabData();
                }

            }
            else {
                Toast.makeText(this,response.getMessage(),Toast.LENGTH_SHORT).show();
            }


        }
        else {
            Toast.makeText(this,"Network error occurred, please try again later!",Toast.LENGTH_SHORT).show();
        }


    }

    private void getHomeTabData() {
        // Without a network no request is sent and no message is shown.
        if(Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
            HomePageRequest request = new HomePageRequest(prefsUtil.getString("pref_token"),
                    prefsUtil.getInt("pref_event_id"),prefsUtil.getString("pref_mobile"),
                    prefsUtil.getInt("pref_user_id"));
            homePresenter.homeRequest(request);
        }
    }

    @Override
    public void onHomeResponse(HomePageResponse response) {
        progressBar.setVisibility(View.GONE);
        if(response != null) {
            // A failed status or a null reply leaves the user here with the overlay hidden.
            if(response.isStatus()) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("welcome",preLauncherTab);
                intent.putExtra("index",preLauncherTabIndex);
                // The page list must have an entry at preLauncherTabIndex, otherwise get throws
                // IndexOutOfBoundsException. With no welcome tab, index 0 sends the first page.
                intent.putExtra("page_data", response.getPageDataLists().get(preLauncherTabIndex));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}

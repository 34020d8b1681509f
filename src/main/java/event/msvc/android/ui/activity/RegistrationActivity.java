/*
 * Registers an attendee by sending the trimmed name, email and mobile number straight to the web
 * service through Retrofit, with no presenter in between. onCreate finds the views and sets their
 * fonts, and the button calls register. register checks the network, shows the progress overlay
 * and enqueues the call. The callback hides the overlay on every path and, only when the server
 * reports success, opens LoginActivity and closes this screen.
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

import event.msvc.android.R;
import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.login.RegistrationRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new attendee with name, email and mobile number, then returns to LoginActivity so
 * the attendee can log in. Views are looked up with findViewById: there is no ButterKnife binding
 * for this screen.
 */
public class RegistrationActivity extends AppCompatActivity {

    private EditText etName;
    private EditText etEmail;
    private EditText etMobile;
    private Button btnRegister;
    private RelativeLayout progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        etName = (EditText) findViewById(R.id.et_name);
        etEmail = (EditText) findViewById(R.id.et_email);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        btnRegister = (Button) findViewById(R.id.btn_register);
        progressBar = (RelativeLayout) findViewById(R.id.progress_background);

        ((TextView) findViewById(R.id.tv_title)).setTypeface(Utils.getFont(this, "bold"));
        etName.setTypeface(Utils.getFont(this, "regular"));
        etEmail.setTypeface(Utils.getFont(this, "regular"));
        etMobile.setTypeface(Utils.getFont(this, "regular"));
        btnRegister.setTypeface(Utils.getFont(this, "bold"));

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // The network check runs before the overlay is shown, so a missing connection never leaves
        // the overlay visible.
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The Webservice proxy is created on every tap from the client ApiClient returns for this
        // base address.
        Webservice webservice = ApiClient.getRetrofitClient("https://events.example/api/v1/app/").create(Webservice.class);
        // enqueue runs the call in the background, and on Android Retrofit delivers onResponse and
        // onFailure on the main thread, so both may touch views.
        webservice.register(new RegistrationRequest(name, email, mobile)).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body when the HTTP status is not 2xx; that case is
                // reported as a network error.
                GeneralResponse body = response.body();
                if (body != null) {
                    Toast.makeText(RegistrationActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                    // The server message is shown in both cases, but only status true moves on.
                    // finish removes this screen, so Back from LoginActivity does not come back
                    // here.
                    if (body.isStatus()) {
                        startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                        finish();
                    }
                } else {
                    Toast.makeText(RegistrationActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // Called when no HTTP response arrives, for example with no connection or a
                // timeout, and when the body cannot be converted.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RegistrationActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

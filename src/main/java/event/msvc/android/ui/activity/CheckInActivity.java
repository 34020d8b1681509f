/*
 * Shows a check-in screen for one page entry passed in the launching intent, styles it from that
 * entry and from a page-data reply, and tracks the device position so a check-in request can carry
 * it. onCreate builds the Google API client, asks for location permission and settings, and sends
 * the first page request. onStart connects the client, and onConnected reads the last location and
 * starts updates that keep lat and lng current. A button tap sends a check-in request with those
 * coordinates; its reply can trigger a request for the first listing, whose reply swaps the button
 * for a success label. The shared requestType field tells onPageResponse which request a reply
 * answers, so a newer request overwrites it and the older reply is then handled as the newer kind.
 */
package event.msvc.android.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.core.common.CommonContractor;
import event.msvc.android.core.common.CommonPresenter;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.List;

/**
 * Acts as its own connection listener, fused location listener and presenter view, so every
 * callback below reads and writes this activity's fields directly.
 */
public class CheckInActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, CommonContractor.View {

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    @BindView(R.id.btn_name)
    TextView tvButton;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    private static final String TAG = "CheckInActivity";
    private LocationManager mLocationManager;
    private LocationRequest mLocationRequest;
    /**
     * Both intervals are in milliseconds; at 2000 each, updates are asked for every two seconds
     * and none are accepted faster.
     */
    private long UPDATE_INTERVAL = 2000;  /* 2 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 sec */
    private Location mLocation;
    /**
     * Boxed values that stay null until a location arrives; onClickBtn passes them to the check-in
     * request as they are.
     */
    Double lat, lng;
    private GoogleApiClient mGoogleApiClient;
    private PrefsUtil prefsUtil;
    /**
     * Read from the "page_data" extra; initViews and both request builders dereference it, so the
     * activity needs that extra to start.
     */
    private PageDataList pageData;
    private CommonPresenter commonPresenter;
    /**
     * Holds "page", "checkin" or "final" and is set before each request so onPageResponse can
     * route the reply.
     */
    private String requestType;
    private List<PageDataList> listings;
    LocationManager locationManager;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        // Binding must come before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        commonPresenter = new CommonPresenter(this);
        prefsUtil = new PrefsUtil(this);
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        initViews();
        // The client is only built here; onStart connects it, and the connection callbacks then
        // drive the location work.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The permission prompt is asynchronous and not awaited; onConnected and
        // startLocationUpdates check the grant themselves and do nothing while neither permission
        // is held.
        getLocationPermission();
        // Shows the settings dialog when both GPS and network providers are off; the returned flag
        // is not used here.
        checkLocation();
        if (Utils.isNetworkAvailable(this))
            getPageData();
        else
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Reachable only while the icon is shown, and initViews hides it when the list is empty,
        // which guards this get(0).
        Utils.navigate(this, HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        // Only finishes this activity; nothing is cleared.
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    private void getPageData() {
        // Set before sending so the reply is handled as page styling.
        requestType = "page";
        progressBar.setVisibility(View.VISIBLE);
        // Built from the stored token, user id, mobile and event id plus the entry's page type,
        // content type, tab id and button id.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());
        commonPresenter.pageRequest(pageDataRequest);
    }

    @OnClick(R.id.btn_name)
    void onClickBtn() {
        // Marks the reply as a check-in so onPageResponse chains the follow-up request.
        requestType = "checkin";
        progressBar.setVisibility(View.VISIBLE);
        // Same fields as the page request, but with lat and lng in place of the button id; both
        // are still null if no location has arrived yet.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), lat, lng);
        commonPresenter.pageRequest(pageDataRequest);
    }

    private void initViews() {
        // Hides the icon when there is nothing to open, which keeps onClickNotification from
        // reading an empty list.
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }
        // The toolbar title appears only when the flag is exactly 1; any other value leaves it as
        // the layout set it.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }
        if (!TextUtils.isEmpty(pageData.getSubHeadingColor()))
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }
        // The entry's own image wins, then the stored "pref_bg_image", and with neither the
        // layout's background stays.
        if (!TextUtils.isEmpty(pageData.getBgImage()))
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image")))
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
    }

    /**
     * Returns early when neither fine nor coarse location is granted, leaving lat and lng null
     * until a later connection.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        //If location permission is not enabled
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registers for updates before reading the last fix, so onLocationChanged keeps lat and
        // lng current even when no last fix exists.
        startLocationUpdates();
        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLocation == null) {
            startLocationUpdates();
        }
        if (mLocation != null) {
            // The progress overlay is shared with the page requests, so this hides it whichever of
            // them is pending.
            progressBar.setVisibility(View.GONE);
            lat = mLocation.getLatitude();
            lng = mLocation.getLongitude();
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "Connection Suspended");
        // Reconnects at once; onConnected then runs again and re-registers location updates.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Only logged; no location arrives, so check-in requests carry null coordinates.
        Log.i(TAG, "Connection failed. Error: " + result.getErrorCode());
    }

    @Override
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " + Double.toString(location.getLatitude()) + "," + Double.toString(location.getLongitude());
        // Each update overwrites the coordinates, so a check-in always sends the most recent fix
        // received.
        lat = location.getLatitude();
        lng = location.getLongitude();
        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
    }

    private boolean checkLocation() {
        // Returns true when either provider is on, after showing the prompt when neither is.
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    private void showAlert() {
        // The positive button opens the system location settings; Cancel only dismisses, and the
        // dialog is not kept.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enable Location")
                .setMessage("Please Enable Location to use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    protected void startLocationUpdates() {
        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // True if either provider is on; for example, GPS off with network location on gives true
        // and no prompt.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void getLocationPermission() {
        // Asks for both permissions, with request code 101, only when neither is held; holding
        // coarse alone skips the prompt.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request runtime location permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
        }
    }

    @Override
    protected void onStart() {
        // Connects each time the screen starts, so onConnected runs again after returning from the
        // settings screen.
        super.onStart();
        //connect Google API
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    /* Disconnect Google API if it is connected */
    protected void onStop() {
        // Pairs with the connect in onStart, so the client is connected only between start and
        // stop.
        super.onStop();
        if (mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
    }


    /**
     * This handles replies to all three request kinds, chosen by requestType when the reply
     * arrives. Each reply hides the overlay; a null response or false status changes nothing else.
     */
    @Override
    public void onPageResponse(PageDataResponse pageResponse) {
        // Cleared first so every reply, including a null or failed one, removes the overlay.
        progressBar.setVisibility(View.GONE);
        if (pageResponse != null) {
            if (pageResponse.isStatus()) {
                if (requestType.equalsIgnoreCase("page")) {
                    if (!TextUtils.isEmpty(pageResponse.getPageData().getColor()))
                        tvButton.setTextColor(Color.parseColor(pageResponse.getPageData().getColor()));
                    if (!TextUtils.isEmpty(pageResponse.getPageData().getSubHeading())) {
                        tvSubHeading.setVisibility(View.VISIBLE);
                        tvSubHeading.setText(pageResponse.getPageData().getSubHeading());
                    }
                    if (!TextUtils.isEmpty(pageResponse.getPageData().getSubHeadingColor()))
                        tvSubHeading.setTextColor(Color.parseColor(pageResponse.getPageData().getSubHeadingColor()));
                    // A new drawable per reply: fill from btnBgColor and a 1-pixel border from
                    // borderColor; with neither set, the button gets a shape with no fill or
                    // border in place of its layout background.
                    GradientDrawable shape = new GradientDrawable();
                    if (!TextUtils.isEmpty(pageResponse.getPageData().getBtnBgColor()))
                        shape.setColor(Color.parseColor(pageResponse.getPageData().getBtnBgColor()));
                    if (!TextUtils.isEmpty(pageResponse.getPageData().getBorderColor()))
                        shape.setStroke(1, Color.parseColor(pageResponse.getPageData().getBorderColor()));
                    tvButton.setBackground(shape);
                }
                else if (requestType.equalsIgnoreCase("checkin")) {
                    // Assumes the list is non-null on a successful check-in reply; an empty list
                    // ends the chain with the button still shown.
                    listings = pageResponse.getPageData().getListings();
                    if (listings.size() > 0) {
                        // Switched before sending so the next reply is handled as the final step;
                        // for example, a check-in reply with two listings sends one request for
                        // listings.get(0) only.
                        requestType = "final";
                        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), listings.get(0).getPageType(), listings.get(0).getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), listings.get(0).getEventTabId(), "");
                        commonPresenter.pageRequest(pageDataRequest);
                    }
                }
                else if (requestType.equalsIgnoreCase("final")) {
                    // Hiding the button prevents another check-in, and the reply's label becomes
                    // the success text.
                    tvButton.setVisibility(View.GONE);
                    tvSuccess.setVisibility(View.VISIBLE);
                    tvSuccess.setText(pageResponse.getPageData().getLabel());
                    if (!TextUtils.isEmpty(pageResponse.getPageData().getColor()))
                        tvSuccess.setTextColor(Color.parseColor(pageResponse.getPageData().getColor()));
                }
            }
        }
    }
}

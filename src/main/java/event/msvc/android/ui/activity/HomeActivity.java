/*
 * Shows the event home screen. It loads page data through HomePresenter, then fills the toolbar,
 * banner, notification feed, three image buttons, a menu grid and an auto-scrolling image slider
 * from the response. onCreate binds the views, asks for permissions, subscribes to a push topic,
 * sends the stored push token and starts a store version check. onResume requests the page data
 * and onHomeResponse renders it. The static lists logoutData, notificationData and feedData, plus
 * pageDataLists and homePageMenuItems, are filled by onHomeResponse and read by the click
 * handlers, so those handlers expect a successful response to have arrived first. onPause stops
 * the slider timer and marks later loads as silent refreshes.
 */
package event.msvc.android.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.core.home.HomeContractor;
import event.msvc.android.core.home.HomePresenter;
import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.FcmTokenRequest;
import event.msvc.android.request.home.HomePageRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.home.HomePageResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.adapter.GridViewAdapter;
import event.msvc.android.ui.adapter.HomeNotificationsAdapter;
import event.msvc.android.ui.fragment.ImageSliderFragment;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class HomeActivity extends AppCompatActivity implements HomeContractor.View {

    /**
     * Static, so it is shared by every instance of this activity. onHomeResponse replaces it with
     * the top bar's left-hand entries, and onClickBack navigates to its first entry.
     */
    public static List<PageDataList> logoutData = new ArrayList<>();
    public static List<PageDataList> notificationData = new ArrayList<>();
    /**
     * Feed entries shown in listView. Both the list's item click and the tab 7 deep link read from
     * it, so positions match the adapter built from this same list.
     */
    public static List<PageDataList> feedData = new ArrayList<>();
    /**
     * Holds entries 3 to 5 of pageDataLists for the grid. It is cleared and refilled in place, so
     * the grid click handler, which reads it by position, sees the same items the adapter was
     * given.
     */
    private final List<PageDataList> homePageMenuItems = new ArrayList<>();
    @BindView(R.id.iv_bend)
    ImageView ivBend;
    SliderAdapter sliderAdapter;
    /**
     * Index of the next slider page. setUpViewPager resets it and the timer's update runnable
     * advances it.
     */
    int currentPage;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.tv_toolbar_text)
    TextView tvToolbarText;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.rl_view_pager)
    RelativeLayout rlSlider;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.iv_btn_one)
    ImageView ibBtnOne;
    @BindView(R.id.iv_btn_two)
    ImageView ibBtnTwo;
    @BindView(R.id.iv_btn_three)
    ImageView ibBtnThree;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    @BindView(R.id.relative_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * Interval in milliseconds between slider page changes after the first one.
     */
    final long PERIOD_MS = 3000;
    /**
     * Stays false until the first onPause, so only the first onResume shows the progress overlay;
     * later resumes refresh silently.
     */
    boolean reload = false;
    private HomePresenter homePresenter;
    private PrefsUtil prefsUtil;
    private List<PageDataList> pageDataLists;
    private List<String> sliderImages;
    private Timer timer;
    /**
     * Deep-link tab id taken from the launching intent. onHomeResponse sets it to null after
     * handling tab 7 or after the first matching page, so later responses do not repeat that
     * navigation.
     */
    private String tab_id;
    /**
     * Set when the update dialog is dismissed with Remind Later. As an instance field, it lasts
     * only as long as this activity instance.
     */
    private boolean remindLater = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);
        homePresenter = new HomePresenter(this);
        tab_id = getIntent().getStringExtra("event_tab_id");
        // When the welcome extra is set, navigation to the passed page starts at once, before the
        // home data has loaded.
        if (getIntent().getBooleanExtra("welcome", false)) {
            Utils.navigate(this, (PageDataList) getIntent().getSerializableExtra("page_data"));
        }
        Log.i("EVE", "" + tab_id);
        // Starts the permission chain. Location is asked first; storage and camera follow from
        // onRequestPermissionsResult, or directly if location is already granted.
        getLocationPermission();
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("msvc2022");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A token is fetched only when none is stored. On later launches the stored token is
        // reused, and updateFcmToken below sends it.
        if (TextUtils.isEmpty(prefsUtil.getString("pref_fcm_token"))) {
            String token = FirebaseInstanceId.getInstance().getToken();
            prefsUtil.saveString("pref_fcm_token", token);
        }
        initViews();
        checkAppUpdate();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position reads from homePageMenuItems, the same list the grid adapter was built
                // from.
                Utils.navigate(HomeActivity.this, homePageMenuItems.get(position));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 2 entries open NotificationDetailsActivity with the entry as an extra;
                // every other type goes through Utils.navigate. The tab 7 deep link in
                // onHomeResponse uses the same split.
                if (feedData.get(position).getNotificationType() == 2) {
                    Intent intent = new Intent(HomeActivity.this, NotificationDetailsActivity.class);
                    intent.putExtra("page_data", feedData.get(position));
                    startActivity(intent);
                } else {
                    Utils.navigate(HomeActivity.this, feedData.get(position));
                }
            }
        });
        updateFcmToken();
    }

    private void checkAppUpdate() {
        // Fetches in the background and delivers the result to onPostExecute on the main thread. A
        // failed page load yields null, so no dialog is shown.
        new GetVersionCode().execute();
    }

    private void initViews() {
        tvToolbarText.setText(prefsUtil.getString("pref_name"));
        tvToolbarText.setTypeface(Utils.getFont(this, "medium"));
        tvToolbarText.setVisibility(View.VISIBLE);
        // The home icon is hidden because this screen is the home screen itself.
        ivHome.setVisibility(View.GONE);
    }

    private void getPageData(boolean showProgress) {
        // Without a connection nothing is sent, and the progress overlay stays as it was.
        if (Utils.isNetworkAvailable(this)) {
            if (showProgress)
                progressBar.setVisibility(View.VISIBLE);
            // The request is built from the stored session token, event id, mobile number and user
            // id. The presenter later passes the result to onHomeResponse.
            HomePageRequest request = new HomePageRequest(prefsUtil.getString("pref_token"), prefsUtil.getInt("pref_event_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_user_id"));
            homePresenter.homeRequest(request);
        }
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Reads the first entry of the static list filled by onHomeResponse, so a successful
        // response is needed before this tap.
        Utils.navigate(this, notificationData.get(0));
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        Utils.navigate(this, logoutData.get(0));
    }

    @OnClick(R.id.iv_btn_one)
    void onClickBtnOne() {
        // Buttons one to three open entries 0, 1 and 2 of the latest pageDataLists, the same
        // entries whose images onHomeResponse loads into them.
        Utils.navigate(this, pageDataLists.get(0));
    }

    @OnClick(R.id.iv_btn_two)
    void onClickBtnTwo() {
        Utils.navigate(this, pageDataLists.get(1));
    }

    @OnClick(R.id.iv_btn_three)
    void onClickBtnThree() {
        Utils.navigate(this, pageDataLists.get(2));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the next onResume as a return to the screen, so that load skips the progress
        // overlay.
        reload = true;
        // Stops the slider timer so it does not keep posting page changes while the activity is
        // paused. setUpViewPager makes a new timer after the next response that has the slider
        // enabled.
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first show reload is false and the overlay appears; after a pause the same request
        // runs without it.
        if (Utils.isNetworkAvailable(this)) {
            if (reload)
                getPageData(false);
            else
                getPageData(true);
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHomeResponse(HomePageResponse response) {
        // The overlay is hidden on every outcome, including a null response.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                logoutData = response.getTopData().getLeftDataList();
                notificationData = response.getTopData().getRightDataList();
                // The notification icon's image is loaded only when the list has a first entry
                // with an image. The icon itself becomes visible further down whenever the list is
                // non-empty.
                if (!notificationData.isEmpty() && notificationData.get(0).getImage() != null)
                    Picasso.with(this).load(notificationData.get(0).getImage()).into(ivNotification);
                if (logoutData.get(0).getImage() != null)
                    Picasso.with(this).load(logoutData.get(0).getImage()).into(ivBack);
                feedData = response.getNotificationList();
                if (!TextUtils.isEmpty(response.getBend())) {
                    ivBend.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(response.getBend()).into(ivBend);
                } else {
                    ivBend.setVisibility(View.GONE);
                }
                if (notificationData.size() > 0)
                    ivNotification.setVisibility(View.VISIBLE);
                // A header flag of 1 shows the toolbar; any other value leaves its visibility
                // unchanged.
                if (response.getHeaderVisible() == 1)
                    toolbar.setVisibility(View.VISIBLE);
                if (response.getBg_image() != null) {
                    // The background image URL is saved to prefs under pref_bg_image as well as
                    // loaded into the background view here.
                    prefsUtil.saveString("pref_bg_image", response.getBg_image());
                    Picasso.with(this).load(response.getBg_image()).fit().into(ivBackground);
                }
                if (!TextUtils.isEmpty(response.getHeaderBgColor())) {
                    // The color string must be in a form that Color.parseColor accepts, such as
                    // #RRGGBB.
                    rlCommon.setBackgroundColor(Color.parseColor(response.getHeaderBgColor()));
                }

                // A slider flag of 1 rebuilds the slider on each response. Any other value leaves
                // the slider's visibility and pages as they were.
                if (response.getSliderView() == 1) {
                    rlSlider.setVisibility(View.VISIBLE);
                    sliderImages = new ArrayList<>();
                    sliderImages = response.getImageList();
                    Log.i("SImage", "" + sliderImages.size());
                    setUpViewPager(viewPager);
                }
                if (feedData.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    listView.setDividerHeight(2);
                    HomeNotificationsAdapter adapter = new HomeNotificationsAdapter(this, feedData, 1);
                    listView.setAdapter(adapter);
                } else {
                    listView.setVisibility(View.GONE);
                }
                pageDataLists = response.getPageDataLists();
                // Six entries are needed: 0 to 2 go to the buttons and 3 to 5 to the grid. With 8
                // entries, 6 and 7 are not shown. With fewer than 6, the buttons are hidden and the
                // grid keeps its previous items.
                if (pageDataLists.size() >= 6) {
                    llBtn.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(pageDataLists.get(0).getImage()).into(ibBtnOne);
                    Picasso.with(this).load(pageDataLists.get(1).getImage()).into(ibBtnTwo);
                    Picasso.with(this).load(pageDataLists.get(2).getImage()).into(ibBtnThree);
                    homePageMenuItems.clear();
                    homePageMenuItems.add(pageDataLists.get(3));
                    homePageMenuItems.add(pageDataLists.get(4));
                    homePageMenuItems.add(pageDataLists.get(5));
                } else {
                    llBtn.setVisibility(View.GONE);
                }
                // A grid count of 0 or less keeps the column count already set on the grid.
                if (response.getGridCount() > 0) {
                    gridView.setNumColumns(response.getGridCount());
                }
                // A new adapter is set on every successful response, even when homePageMenuItems
                // did not change.
                GridViewAdapter adapter = new GridViewAdapter(this, homePageMenuItems);
                gridView.setAdapter(adapter);
                // For deep links, tab id 7 is looked up in the feed and any other id is looked up
                // in pageDataLists.
                if (tab_id != null) {
                    if (tab_id.equalsIgnoreCase("7")) {
                        // tab_id stays set until this loop ends, so each matching feed entry is
                        // opened.
                        for (PageDataList pageDataList : feedData) {
                            if (pageDataList.getEventTabId().equalsIgnoreCase(tab_id)) {
                                if (pageDataList.getNotificationType() == 2) {
                                    Intent intent = new Intent(HomeActivity.this, NotificationDetailsActivity.class);
                                    intent.putExtra("page_data", pageDataList);
                                    startActivity(intent);
                                } else {
                                    Utils.navigate(this, pageDataList);
                                }
                            }
                        }
                        // Cleared after the loop so that the next response does not open the same
                        // entries again.
                        tab_id = null;
                    } else {
                        // i tracks the loop position so the match can be logged and opened by
                        // index.
                        int i = 0;
                        for (PageDataList pageDataList : pageDataLists) {
                            if (pageDataList.getEventTabId().equalsIgnoreCase(tab_id)) {
                                Log.d("INFO", i + "/" + pageDataLists.get(i).getPageType() + "/" + pageDataLists.get(i).getContentType());
                                // Clearing tab_id on the first match makes the remaining entries
                                // compare against null, which equalsIgnoreCase treats as no match.
                                // For example, with matches at positions 2 and 5, only position 2
                                // navigates.
                                tab_id = null;
                                Utils.navigate(this, pageDataLists.get(i));
                            }
                            ++i;
                        }
                    }
                }
            } else {
                // A failed response with code 208 calls Utils.clear(this, false) instead of
                // showing the server message.
                if (response.getCode() == 208) {
                    Utils.clear(this, false);
                } else {
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A null response is reported to the user as a network error.
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpViewPager(ViewPager viewPager) {
        // Starts the slider at page 0 and cancels any running timer, so two timers never advance
        // the same pager.
        currentPage = 0;
        if (timer != null)
            timer.cancel();
        // A fresh adapter is made on each call. Each image URL goes to its own ImageSliderFragment
        // under the "img" argument key.
        sliderAdapter = new SliderAdapter(getSupportFragmentManager());
        for (int i = 0; i < sliderImages.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("img", sliderImages.get(i));
            ImageSliderFragment imageSliderFragment = new ImageSliderFragment();
            imageSliderFragment.setArguments(bundle);
            sliderAdapter.addFragment(imageSliderFragment);
        }
        viewPager.setAdapter(sliderAdapter);
        indicator.setViewPager(viewPager);

        /*After setting the adapter use the timer */
        final Handler handler = new Handler();
        // Wraps at the end of the list. With 3 images it shows pages 0, 1 and 2; then currentPage
        // reaches 3, is reset, and page 0 shows again.
        final Runnable update = new Runnable() {
            public void run() {
                if (currentPage == sliderImages.size()) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        // The timer runs on its own background thread, so each tick only posts update to the
        // handler instead of touching the pager directly. The handler belongs to the thread that
        // called this method. The first tick comes after DELAY_MS (500 ms), then every PERIOD_MS
        // (3000 ms).
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, DELAY_MS, PERIOD_MS);

    }


    /**
     * The type Slider adapter.
     */
    class SliderAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        /**
         * Instantiates a new Slider adapter.
         *
         * @param supportFragmentManager the support fragment manager
         */
        public SliderAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from mFragmentList, and getCount follows its size, so
            // setUpViewPager adds every fragment before it calls setAdapter.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Add fragment.
         *
         * @param fragment the fragment
         */
        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }

    private void getLocationPermission() {
        // Asks only when both location permissions are denied, with request code 101. Storage and
        // camera are asked for once that answer is in, since a second request made while one is
        // showing is cancelled.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        } else {
            getPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location result (code 101) leads on to the storage and camera request; nothing
        // here acts on the code 102 result.
        if (requestCode == 101)
            getPermission();
    }

    private void updateFcmToken() {
        // Sends the stored FCM token together with the session token, user id and mobile number.
        // Both callbacks are empty, so the result of the call has no effect on the screen.
        Webservice api = ApiClient.getRetrofitClient("https://events.example/api/v1/app/").create(Webservice.class);
        api.deviceTokn(new FcmTokenRequest(prefsUtil.getString("pref_token"), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_fcm_token"), prefsUtil.getString("pref_mobile")))
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    }
                });
    }

    private void getPermission() {
        // Asks for both permissions together, with code 102, if either one is missing.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 102);
        }
    }

    /**
     * Fetches the store listing page in the background and compares the version found there with
     * the installed versionName.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            // Stays null if the page fetch or the lookup throws, and null skips the update check
            // in onPostExecute.
            String newVersion = null;
            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                Elements elements = document.select(".hAyfc .htlgb");
                // Any exception here, including too few matched elements, is caught below and
                // yields null.
                newVersion = elements.get(7).ownText();
                return newVersion;
            } catch (Exception e) {
                return newVersion;
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);

            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                Log.d("update", "playstore version " + onlineVersion + " / " + version);
                if (onlineVersion != null) {
                    // Versions are compared part by part as numbers, so "1.10" ranks above "1.9".
                    // A part that is not a number skips the comparison.
                    if (compareVersions(onlineVersion, version) > 0) {
                        if (!remindLater)
                            showUpdateDialog();
                    }
                }
            } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns a negative, zero or positive value, as a comparator does. Missing parts count as
         * 0: "1.2" against "1.2.1" compares 0 with 1 at the third part and returns -1, while "2.0"
         * against "2" returns 0.
         */
        private int compareVersions(String first, String second) {
            String[] a = first.split("\\."), b = second.split("\\.");
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
                if (diff != 0)
                    return diff;
            }
            return 0;
        }

        /**
         * The dialog cannot be cancelled, so the user must choose OK or Remind Later.
         */
        private void showUpdateDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setMessage("There is newer version of " + getResources().getString(R.string.app_name) + " available, click OK to update now?")
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    final String appPackageName = getPackageName();
                                    Log.i("PAX", appPackageName);
                                    // Tries the store app's market link first. If no activity can
                                    // handle it, the store web page is opened instead.
                                    try {
                                        startActivity(
                                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName
                                                )));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(
                                                new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            })
                    .setNegativeButton("Remind Later",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Sets the flag for this instance, so a repeat check in the
                                    // same activity does not show the dialog again.
                                    remindLater = true;
                                    dialog.cancel();
                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }


}

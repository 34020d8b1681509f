/*
 * Shows one content page described by the backend. onCreate reads the page item from the page_data
 * extra, styles the header from it, and, when a network is available, sends a page request through
 * CommonPresenter. The presenter answers in onPageResponse, which stores the page content and its
 * listings and calls showContent. showContent makes exactly one container visible, chosen by the
 * item's contentType, and fills it; until then every container keeps its layout visibility. The
 * listings list feeds every button adapter and the shared click listener, so a tapped row's
 * position picks the item handed to Utils.navigate.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.core.common.CommonContractor;
import event.msvc.android.core.common.CommonPresenter;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.common.PageData;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.adapter.GridViewAdapter;
import event.msvc.android.ui.adapter.ImageButtonAdapter;
import event.msvc.android.ui.fragment.ImageSliderFragment;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import me.relex.circleindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic content page. The page's contentType picks one container of the layout (text with
 * buttons, docs, image with seat layout, video with text, image buttons, buttons, grid or slider)
 * and fills it from the page request's answer; the page's buttons open their pages through
 * Utils.navigate.
 */
public class CommonActivity extends AppCompatActivity implements CommonContractor.View {

    /**
     * Source of the session values sent with the request (token, user id, mobile, event id) and of
     * the fallback background image.
     */
    private PrefsUtil prefsUtil;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    /**
     * tvTitle is bound to the toolbar text view and is the one initViews fills; tvTitle1 holds the
     * tv_title view.
     */
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.rl_text_button)
    RelativeLayout rlTxtBtn;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rl_docs)
    RelativeLayout rlDocs;
    @BindView(R.id.wv_docs)
    WebView weDocs;
    @BindView(R.id.lv_button)
    ListView lvBtn;
    /**
     * Image mode uses rlZoomImg with three views: the plain image, the WebView below it, and the
     * zoom view that covers the screen.
     */
    @BindView(R.id.rl_image)
    RelativeLayout rlZoomImg;
    @BindView(R.id.wv_seat_layout)
    WebView wvSeatNo;
    @BindView(R.id.zv_image)
    ZoomageView zvImg;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rl_video_text)
    RelativeLayout rlVideoTxt;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.rl_video_bg)
    RelativeLayout rlVideoBg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.wv_with_video)
    WebView wvWithVideo;
    @BindView(R.id.rl_image_button)
    RelativeLayout rlImageButton;
    @BindView(R.id.lv_img_btn)
    ListView lvImgBtn;
    @BindView(R.id.rl_image_button_l)
    RelativeLayout rlImageButtonL;
    @BindView(R.id.lv_img_btn_l)
    ListView lvImgBtnL;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.lv_buttons)
    ListView lvButtons;
    @BindView(R.id.rl_ver_button)
    RelativeLayout rlVerButton;
    @BindView(R.id.grid_view)
    GridView verButton;
    @BindView(R.id.rl_view_pager)
    RelativeLayout rlSlider;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * A RelativeLayout overlay that stands for the progress indicator. It is shown during the
     * request and hidden on every answer.
     */
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    /**
     * Created with this activity as its View, so its answer returns through onPageResponse.
     */
    private CommonPresenter commonPresenter;
    private PageDataList pageData;
    /**
     * Null until a successful answer arrives; showContent and playVideo read it.
     */
    private PageData responseData;
    /**
     * Starts as an empty list, so adapters and clicks never see null. It is replaced only when the
     * answer carries a non-null listings list.
     */
    private List<PageDataList> listings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // Must come after setContentView, because ButterKnife looks the bound views up in the
        // inflated layout.
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);

        // Put by Utils.navigate; read without a null check like the other pages.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        // Runs before the request because it needs only the intent's page item. The header is
        // styled even when there is no network.
        initViews();

        // Without a network no request is sent, the progress overlay never shows, and every
        // content container stays hidden.
        if (Utils.isNetworkAvailable(this)) {
            getPageData();
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }

        // Every list or grid of buttons opens the tapped item's page.
        AdapterView.OnItemClickListener navigateListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapters are built from this same listings list, so positions line up: with
                // three listings, tapping row 2 navigates to listings.get(2).
                Utils.navigate(CommonActivity.this, listings.get(position));
            }
        };
        // The same listener goes on all five lists, but only the container chosen by showContent
        // gets an adapter and becomes visible.
        lvBtn.setOnItemClickListener(navigateListener);
        lvButtons.setOnItemClickListener(navigateListener);
        lvImgBtn.setOnItemClickListener(navigateListener);
        lvImgBtnL.setOnItemClickListener(navigateListener);
        verButton.setOnItemClickListener(navigateListener);

        // The image opens full screen in the zoom view; a tap on the zoom view closes it.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zoom view already holds the image loaded in showContent, so tapping only
                // changes visibility.
                zvImg.setVisibility(View.VISIBLE);
            }
        });
        zvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zvImg.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    /**
     * Despite the method name, this only finishes the screen and returns to the previous one.
     */
    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Needs at least one entry in HomeActivity.notificationData.
        Utils.navigate(this, HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.rl_video_bg)
    void playVideo() {
        // responseData is set only by a successful answer. The video URL goes to VideoActivity
        // under the welcome_video key.
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("welcome_video", responseData.getVideo());
        startActivity(intent);
    }

    private void initViews() {
        // Hides the bell when the shared notification list is empty, since its click reads the
        // first entry.
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
        // Any value other than 1 leaves the title's visibility as the layout defines it.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            // setTextSize takes sp, so a font size of 16 gives 16sp text.
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }
        if (!TextUtils.isEmpty(pageData.getSubHeadingColor())) {
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }
        // The page's own image wins, the saved pref_bg_image is the fallback.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            // fit() scales the image to the view's measured size.
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
    }

    private void getPageData() {
        // Every branch of onPageResponse hides this overlay again.
        progressBar.setVisibility(View.VISIBLE);
        // Saved session values are combined with this page's type, content type, tab id and button
        // id, so each button's page is fetched by its own ids.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());
        commonPresenter.pageRequest(pageDataRequest);
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        // Hidden first so the overlay goes away on success, failure and a null answer alike.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                responseData = response.getPageData();
                // The answer's sub-heading and color replace those from the page item, but the
                // font size set in initViews is kept.
                if (!TextUtils.isEmpty(responseData.getSubHeading())) {
                    tvSubHeading.setVisibility(View.VISIBLE);
                    tvSubHeading.setText(responseData.getSubHeading());
                }
                if (!TextUtils.isEmpty(responseData.getSubHeadingColor())) {
                    tvSubHeading.setTextColor(Color.parseColor(responseData.getSubHeadingColor()));
                }
                // A null listings list keeps the previous list, initially empty, so button
                // containers show no rows.
                if (responseData.getListings() != null) {
                    listings = responseData.getListings();
                }
                // String.valueOf turns a null contentType into the text "null". That matches no
                // branch, so nothing is shown and no NullPointerException is thrown.
                showContent(String.valueOf(pageData.getContentType()));
            } else {
                // Code 208 is handed to Utils.clear with false; any other failure shows the
                // server's message.
                if (response.getCode() == 208) {
                    Utils.clear(this, false);
                } else {
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A null answer is reported as a network error.
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the container of the given content type and fills it from responseData.
     */
    private void showContent(String contentType) {
        // One branch at most runs, comparing without case. "TEXT" shows the text container; an
        // unknown type leaves every container hidden.
        if (contentType.equalsIgnoreCase("text")) {
            rlTxtBtn.setVisibility(View.VISIBLE);
            loadHtml(webView, responseData.getDescription());
            // Text mode shows the description together with a list of the listings' labels as
            // buttons.
            lvBtn.setAdapter(labelAdapter());
        } else if (contentType.equalsIgnoreCase("docs")) {
            rlDocs.setVisibility(View.VISIBLE);
            loadHtml(weDocs, responseData.getDescription());
        } else if (contentType.equalsIgnoreCase("image")) {
            rlZoomImg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(responseData.getImage())) {
                // The same URL is loaded twice: once as it is into the inline image, and once
                // fitted and centred inside the zoom view, so the full image is ready before it is
                // tapped.
                Picasso.with(this).load(responseData.getImage()).into(ivImage);
                Picasso.with(this).load(responseData.getImage()).fit().centerInside().into(zvImg);
            }
            // Here the description is shown under the image in the seat-layout WebView.
            loadHtml(wvSeatNo, responseData.getDescription());
        } else if (contentType.equalsIgnoreCase("video")) {
            rlVideoTxt.setVisibility(View.VISIBLE);
            // Only the thumbnail is loaded here. Playback starts when rl_video_bg is tapped, which
            // calls playVideo.
            if (!TextUtils.isEmpty(responseData.getThumbnail())) {
                Picasso.with(this).load(responseData.getThumbnail()).fit().into(ivThumbnail);
            }
            loadHtml(wvWithVideo, responseData.getDescription());
        } else if (contentType.equalsIgnoreCase("image_button")) {
            rlImageButton.setVisibility(View.VISIBLE);
            // The image_button and image_button_l types use the same adapter in two different
            // containers.
            lvImgBtn.setAdapter(new ImageButtonAdapter(this, listings));
        } else if (contentType.equalsIgnoreCase("image_button_l")) {
            rlImageButtonL.setVisibility(View.VISIBLE);
            lvImgBtnL.setAdapter(new ImageButtonAdapter(this, listings));
        } else if (contentType.equalsIgnoreCase("button")) {
            rlButton.setVisibility(View.VISIBLE);
            lvButtons.setAdapter(labelAdapter());
        } else if (contentType.equalsIgnoreCase("ver_button")) {
            rlVerButton.setVisibility(View.VISIBLE);
            verButton.setAdapter(new GridViewAdapter(this, listings));
        } else if (contentType.equalsIgnoreCase("slider")) {
            rlSlider.setVisibility(View.VISIBLE);
            // getSliderImages must not be null, because setUpViewPager loops over it.
            setUpViewPager(responseData.getSliderImages());
        }
    }

    private void loadHtml(WebView view, String html) {
        // Null or empty HTML loads nothing, so the view stays blank.
        if (TextUtils.isEmpty(html)) return;
        // A transparent background lets the page's background image show through the HTML.
        view.setBackgroundColor(Color.TRANSPARENT);
        // JavaScript is on, while file and content-provider access are both turned off for this
        // view.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setAllowFileAccess(false);
        view.getSettings().setAllowContentAccess(false);
        // The asset base URL lets relative paths in the HTML resolve against the app's assets. The
        // empty last argument is the history URL.
        view.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
    }

    /**
     * Button list: one row per listing, showing its label.
     */
    private ArrayAdapter<String> labelAdapter() {
        // The labels are copied once, so a later change to listings does not update this adapter.
        List<String> labels = new ArrayList<>();
        for (PageDataList item : listings) {
            labels.add(item.getLabel());
        }
        return new ArrayAdapter<String>(this, R.layout.adapter_label_layout, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ArrayAdapter built with only a layout id requires the layout's root to be a
                // TextView, which makes this cast hold.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTypeface(Utils.getFont(getContext(), "medium"));
                // The colors come from the page item, not from each listing, so every row shares
                // them.
                if (!TextUtils.isEmpty(pageData.getBtnBgColor())) {
                    view.setBackgroundColor(Color.parseColor(pageData.getBtnBgColor()));
                }
                if (!TextUtils.isEmpty(pageData.getColor())) {
                    view.setTextColor(Color.parseColor(pageData.getColor()));
                }
                return view;
            }
        };
    }

    private void setUpViewPager(List<String> images) {
        // The fragments are built now and held by the adapter; each gets its URL under the "img"
        // argument.
        SliderAdapter adapter = new SliderAdapter(getSupportFragmentManager());
        for (String image : images) {
            Bundle bundle = new Bundle();
            bundle.putString("img", image);
            ImageSliderFragment fragment = new ImageSliderFragment();
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
        }
        viewPager.setAdapter(adapter);
        // The indicator is attached after setAdapter so its dots follow the adapter's pages.
        indicator.setViewPager(viewPager);
    }

    /**
     * Returns the slider fragments built in setUpViewPager.
     */
    class SliderAdapter extends FragmentStatePagerAdapter {
        /**
         * Filled completely by setUpViewPager before the adapter is set, so getCount and getItem
         * read a list that no longer changes.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public SliderAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance and never creates one, so valid positions run from 0 to
            // size minus 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}

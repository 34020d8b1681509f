/*
 * Shows one page as swipeable tabs, one per entry of the server's listings, each titled with the
 * entry's label and rendering its HTML description in a WebView. onCreate reads the "page_data"
 * extra, styles the header in initViews and, when a network is present, sends the page request.
 * onPageResponse stores the listings in tabList, attaches a fresh TabsAdapter to the ViewPager and
 * links the TabLayout to it. TabsAdapter reads tabList on every call, so that list must not be
 * replaced without attaching a new adapter or notifying the current one.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.core.common.CommonContractor;
import event.msvc.android.core.common.CommonPresenter;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed page: one tab per item of the page's listings, titled with the item's label and showing
 * the item's HTML description in a WebView.
 */
public class TabsActivity extends AppCompatActivity implements CommonContractor.View {

    private PrefsUtil prefsUtil;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    private CommonPresenter commonPresenter;
    private PageDataList pageData;
    /**
     * Empty until a page response carries listings; TabsAdapter takes its count, titles and page
     * contents from it.
     */
    private List<PageDataList> tabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);

        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        initViews();

        if (Utils.isNetworkAvailable(this)) {
            getPageData();
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Opens the first entry of HomeActivity.notificationData; initViews hides this icon when
        // that list is empty at start-up.
        Utils.navigate(this, HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    private void initViews() {
        // Checked once during set-up; the icon is not shown again if entries are added later.
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
        // Scrollable mode lets any number of tabs fit by scrolling instead of squeezing them into
        // the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Only a header flag of exactly 1 shows the title.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }
        if (!TextUtils.isEmpty(pageData.getSubHeadingColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // non-empty colour field must be valid.
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }
        // The page's own image takes precedence, then the stored "pref_bg_image"; with neither,
        // the layout's background stays.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
    }

    private void getPageData() {
        progressBar.setVisibility(View.VISIBLE);
        // Session values from prefs plus this page's type, content type, tab id and button id; the
        // reply arrives in onPageResponse.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());
        commonPresenter.pageRequest(pageDataRequest);
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                if (!TextUtils.isEmpty(response.getPageData().getSubHeading())) {
                    tvSubHeading.setVisibility(View.VISIBLE);
                    tvSubHeading.setText(response.getPageData().getSubHeading());
                }
                // Null listings keep the current list, which is the empty one on a first load, so
                // the pager shows no tabs instead of failing in getCount.
                if (response.getPageData().getListings() != null) {
                    tabList = response.getPageData().getListings();
                }
                // A new adapter is attached on each successful reply, and setupWithViewPager then
                // rebuilds the tabs from its page titles.
                viewPager.setAdapter(new TabsAdapter());
                tabLayout.setupWithViewPager(viewPager);
            } else {
                if (response.getCode() == 208) {
                    Utils.clear(this, false);
                } else {
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One WebView page per tab, built when the pager asks for it.
     */
    class TabsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getLabel();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Creates a new WebView for each page the pager asks for; destroyItem removes it again
            // when the page leaves the pager's off-screen range.
            WebView webView = new WebView(TabsActivity.this);
            webView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript is enabled for the descriptions, while file and content URL access are
            // turned off.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowContentAccess(false);
            // The description is passed as HTML text, not a URL. The asset base URL makes relative
            // links and images in it resolve against the app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", tabList.get(position).getDescription(), "text/html", "UTF-8", "");
            container.addView(webView);
            return webView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the WebView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }
    }
}

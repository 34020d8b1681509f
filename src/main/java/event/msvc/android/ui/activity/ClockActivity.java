/*
 * Shows a grid of world clocks for a page entry passed in the launching intent. onCreate binds the
 * views, styles the header from that entry and, when a network is available, sends one page
 * request. A successful reply updates the subheading and fills the grid through ClockAdapter with
 * the reply's clock list, text color and border color. A failed reply with code 208 calls
 * Utils.clear, other failures show the server's message, and a null reply shows a network error.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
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
import event.msvc.android.responsemodel.others.WorldClock;
import event.msvc.android.ui.adapter.ClockAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.List;

public class ClockActivity extends AppCompatActivity implements CommonContractor.View {

    private ClockAdapter adapter;
    private PrefsUtil prefsUtil;
    @BindView(R.id.iv_home)
    ImageView ivHome;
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    /**
     * Read from the "page_data" extra; initViews and getPageData dereference it, so the activity
     * needs that extra to start.
     */
    private PageDataList pageData;
    private CommonPresenter commonPresenter;
    /**
     * Replaced by each successful reply and handed straight to a new adapter.
     */
    private List<WorldClock> worldClocks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        // Binding must come before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        initViews();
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

    private void initViews() {
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }
        // The title appears only when the flag is exactly 1; any other value leaves it as the
        // layout set it.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setText(pageData.getLabel());
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(pageData.getSubHeadingColor()))
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        // Unlike the subheading, the title takes its color from headerColor; any non-empty color
        // string must be one Color.parseColor accepts, or it throws.
        if (!TextUtils.isEmpty(pageData.getHeaderColor()))
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));

        // The entry's own image wins, then the stored "pref_bg_image", and with neither the
        // layout's background stays.
        if (!TextUtils.isEmpty(pageData.getBgImage()))
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image")))
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
    }

    private void getPageData() {
        progressBar.setVisibility(View.VISIBLE);
        // Built from the stored token, user id, mobile and event id plus the entry's page type,
        // content type, tab id and button id; there is one request kind, so no reply routing is
        // needed.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());
        commonPresenter.pageRequest(pageDataRequest);
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        // Cleared first so every outcome, including a null reply, removes the overlay.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                worldClocks = response.getPageData().getWorldClocks();
                if (!TextUtils.isEmpty(response.getPageData().getSubHeading())) {
                    tvSubHeading.setVisibility(View.VISIBLE);
                    tvSubHeading.setText(response.getPageData().getSubHeading());
                }
                if (!TextUtils.isEmpty(response.getPageData().getSubHeadingColor()))
                    tvSubHeading.setTextColor(Color.parseColor(response.getPageData().getSubHeadingColor()));
                String textColor = response.getPageData().getColor();
                // The color strings go to the adapter as they came; a new adapter per reply
                // replaces the whole grid.
                adapter = new ClockAdapter(this, worldClocks, textColor, response.getPageData().getBorderColor());
                gridView.setAdapter(adapter);
            } else {
                // Only code 208 calls Utils.clear with false; every other failed status shows the
                // server's message instead.
                if (response.getCode() == 208) {
                    Utils.clear(this, false);
                } else
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows a "coming soon" style page whose message comes from the server, styled by a PageDataList
 * passed in the intent under "page_data". onCreate binds the views, creates the presenter and
 * preferences helper, and reads the page data. Then initViews applies header, sub-heading and
 * background styling, and when the device is online shows the progress overlay and sends a page
 * request built from the page data and stored preferences. The reply arrives in onPageResponse,
 * the CommonContractor.View callback. It hides the overlay and then shows the message, passes code
 * 208 to Utils.clear, or toasts an error.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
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

public class ComingSoonActivity extends AppCompatActivity implements CommonContractor.View {
    @BindView(R.id.bg_image)
    ImageView iv_background;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.relative_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.tv_coming_soon)
    TextView tvComingSoon;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    private CommonPresenter commonPresenter;
    private PageDataList pageData;
    private PrefsUtil prefsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);

        // Must follow setContentView, because binding looks up views in the content just set;
        // until it runs every @BindView field is null.
        ButterKnife.bind(this);

        commonPresenter = new CommonPresenter(this);
        prefsUtil = new PrefsUtil(this);

        // Required: initViews reads pageData without a null check, so starting this screen without
        // the "page_data" extra fails there.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        // Runs after the presenter and prefsUtil exist, because it may send the page request at
        // once.
        initViews();

    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // initViews hides this icon when notificationData is empty, so a click implies at least
        // one entry when the screen was set up.
        Utils.navigate(this, HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        // Closes only this screen; no stored data is touched here.
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    private void initViews() {
        // Without braces, only the visibility change depends on the empty check.
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvComingSoon.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));

        // Only the exact value 1 shows the header; any other value leaves tvTitle as the layout
        // defines it.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setText(pageData.getLabel());
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            // The one-argument setTextSize treats the value as scaled pixels, so 16 means 16sp.
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }

        if (!TextUtils.isEmpty(pageData.getSubHeadingColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
            // opaque red; other strings throw IllegalArgumentException.
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        }

        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
        }

        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }

        // Background priority: the page's own image, then the image stored under "pref_bg_image",
        // otherwise the layout's image.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this).load(pageData.getBgImage()).fit().into(iv_background);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(iv_background);
        }

        // When offline, only a toast appears: the overlay stays hidden, no request is sent, and
        // tvComingSoon keeps its layout text.
        if (Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
            // Argument order: token, page type, content type, user id, mobile, event id, event tab
            // id.
            PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"),
                    pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"),
                    prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId());
            commonPresenter.pageRequest(pageDataRequest);
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageResponse(PageDataResponse pageDataResponse) {
        // Hidden first, so the overlay goes away for every outcome, including a null response.
        progressBar.setVisibility(View.GONE);
        if (pageDataResponse != null) {
            if (pageDataResponse.isStatus()) {
                tvComingSoon.setText(pageDataResponse.getMessage());
                // Without a color from the server the layout's text color stays.
                if (!TextUtils.isEmpty(pageDataResponse.getColor()))
                    tvComingSoon.setTextColor(Color.parseColor(pageDataResponse.getColor()));
            } else if (pageDataResponse.getCode() == 208) {
                // A failed response with this code goes to Utils.clear instead of showing its
                // message.
                Utils.clear(ComingSoonActivity.this, false);
            } else {
                Toast.makeText(ComingSoonActivity.this, pageDataResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null response is reported as a network error.
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}

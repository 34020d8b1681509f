/*
 * Shows a content page described by a PageDataList passed in the intent under "page_data".
 * onCreate binds the views, creates the presenter and preference helper, and styles the page from
 * the passed data in initViews. If a network is available it then asks CommonPresenter for the
 * page details, and the reply comes back through onPageResponse. That method loads the light image
 * and replaces the sub-heading with server values. Tapping the background reveals the light image.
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

/**
 * Implements CommonContractor.View so that CommonPresenter can deliver the page reply to
 * onPageResponse.
 */
public class LampLighting extends AppCompatActivity implements CommonContractor.View {

    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    private CommonPresenter commonPresenter;
    private PrefsUtil prefsUtil;
    /**
     * Page description from the launching screen. Both initViews and getPageData dereference it,
     * so the intent must carry it.
     */
    private PageDataList pageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_lighting);
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);

        // Must be read before initViews and getPageData, which both depend on it.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        initViews();

        // With no network the page keeps only what initViews set from the intent data, and the
        // progress overlay is never shown.
        if(Utils.isNetworkAvailable(this)) {
            getPageData();
        }
        else {
            Toast.makeText(this,"Internet connection not available",Toast.LENGTH_SHORT).show();
        }


    }

    private void getPageData() {
        // The overlay stays visible until onPageResponse hides it.
        progressBar.setVisibility(View.VISIBLE);
        // Combines session values stored at login (token, user id, mobile) and the stored event id
        // with the page identifiers taken from pageData.
        PageDataRequest request = new PageDataRequest(prefsUtil.getString("pref_token"),
                pageData.getPageType(),pageData.getContentType(),prefsUtil.getInt("pref_user_id"),
                prefsUtil.getString("pref_mobile"),prefsUtil.getInt("pref_event_id"),pageData.getEventTabId(),pageData.getBtnId());
        commonPresenter.pageRequest(request);
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Opens the first stored notification. initViews hides this icon when
        // HomeActivity.notificationData is empty at creation.
        Utils.navigate(this,HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
       finish();
    }

    @OnClick(R.id.bg_image)
    void onClickBg() {
        // ivLight gets its image in onPageResponse, and this tap is what makes it visible.
        ivLight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    private void initViews() {
        // The list size is checked once, at creation.
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this,"bold"));
        tvTitle.setTypeface(Utils.getFont(this,"bold"));

        // The sub-heading and title keep the visibility set in the layout unless the data supplies
        // them. The sub-heading font size is also taken from the data.
        if(!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }

        // The header is shown only when the flag equals exactly 1.
        if(pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for other text. Empty strings skip the call.
        if (!TextUtils.isEmpty(pageData.getSubHeadingColor()))
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));

        if (!TextUtils.isEmpty(pageData.getHeaderColor()))
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));

        if (!TextUtils.isEmpty(pageData.getHeaderBgColor()))
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));

        // The page's own background image takes priority, then the stored default background. With
        // neither, the layout's image remains.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this)
                    .load(pageData.getBgImage())
                    .fit()
                    .into(ivBackground);
        }
        else if(!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this)
                    .load(prefsUtil.getString("pref_bg_image"))
                    .fit()
                    .into(ivBackground);
        }
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        // The overlay is hidden first, so it goes away on success, on failure and on a null reply.
        progressBar.setVisibility(View.GONE);
        if(response != null) {
            if(response.isStatus()) {

                // Server values replace the ones from initViews only when they are non-empty. The
                // sub-heading font size is not changed here.
                if(!TextUtils.isEmpty(response.getPageData().getSiImage())) {
                    Picasso.with(this)
                            .load(response.getPageData().getSiImage())
                            .fit()
                            .into(ivLight);
                }

                if(!TextUtils.isEmpty(response.getPageData().getSubHeading())) {
                    tvSubHeading.setVisibility(View.VISIBLE);
                    tvSubHeading.setText(response.getPageData().getSubHeading());
                }

                if (!TextUtils.isEmpty(response.getPageData().getSubHeadingColor()))
                    tvSubHeading.setTextColor(Color.parseColor(response.getPageData().getSubHeadingColor()));
            }
            else {
                // A failed status with code 208 calls Utils.clear(this,false). Other failure codes
                // show nothing.
                if(response.getCode() == 208)
                    Utils.clear(this,false);
            }

        }
        else {
            // A null reply is reported as a network error.
            Toast.makeText(this,"Network error occurred, please try again later!",Toast.LENGTH_SHORT).show();
        }
    }


}

/*
 * Shows a list of venue listings for one page of the app. onCreate reads the PageDataList passed
 * under "page_data", uses initViews to style the header, subheading and background from it, and,
 * when the network is up, builds a PageDataRequest and hands it to CommonPresenter. The presenter
 * answers through onPageResponse, which stores the listings in venueList and backs the adapter
 * with that same list, so tapped row positions index straight into it. The notification icon and
 * its click handler both read the shared static HomeActivity.notificationData list.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import event.msvc.android.ui.adapter.VenueAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.List;

public class VenueActivity extends AppCompatActivity implements CommonContractor.View {

    private PrefsUtil prefsUtil;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.lv_address)
    ListView lvAddress;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    private CommonPresenter commonPresenter;
    /**
     * Stays null until a successful response arrives; it is the same list object given to
     * VenueAdapter, so adapter positions and row-click positions agree.
     */
    private List<PageDataList> venueList;
    private VenueAdapter venueAdapter;
    /**
     * Must be non-null: initViews and getPageData dereference it with no null check.
     */
    private PageDataList pageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);
        // Binding must run before initViews and the listener setup, which use the @BindView
        // fields.
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(VenueActivity.this);

        commonPresenter = new CommonPresenter(this);

        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        initViews();

        // When offline only a toast is shown; no request is made and nothing retries, so the list
        // stays empty.
        if (Utils.isNetworkAvailable(VenueActivity.this)) {
            getPageData();
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }

        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds a maps query from the tapped row, e.g. latitude 12.9, longitude 77.6 and
                // label "Hall A" give "...q=loc:12.9,77.6 (Hall A)", which is then opened by any
                // app that handles the view intent.
                String URL = "http://maps.google.com/maps?q=loc:" + venueList.get(position).getLatitude() + "," + venueList.get(position).getLongitude() + " (" + venueList.get(position).getLabel() + ")";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                startActivity(i);
            }
        });
    }

    @OnClick(R.id.iv_home)
    void onClickHome(){
        Utils.goHome(VenueActivity.this);
    }

    private void initViews() {
        tvSubHeading.setTypeface(Utils.getFont(VenueActivity.this, "bold"));
        tvTitle.setTypeface(Utils.getFont(VenueActivity.this,"bold"));
        // Hiding the icon when the shared list is empty means onClickNotification's get(0) is
        // reachable only if an entry existed when this screen was created.
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        // The title shows only when the flag is exactly 1; any other value keeps the visibility
        // set in the layout.
        if(pageData.getHeaderVisible() == 1){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            // TextView.setTextSize(float) reads the value as scaled pixels (sp).
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }
        if (!TextUtils.isEmpty(pageData.getSubHeadingColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else, so a malformed color from the server
            // crashes the screen.
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
           tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }
        // The page's own background image wins; otherwise the app-wide image stored under
        // "pref_bg_image" is used; with neither, the layout default stays.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        Utils.navigate(VenueActivity.this, HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    private void getPageData() {
        progressBar.setVisibility(View.VISIBLE);
        // Combines the stored session values (token, user id, mobile, event id) with this page's
        // type, content type, tab id and button id.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());
        commonPresenter.pageRequest(pageDataRequest);
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        // The spinner is hidden on every outcome, including a null response.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                // The server's subheading replaces the one from initViews only when it is
                // non-empty; the font size set in initViews is kept.
                if (!TextUtils.isEmpty(response.getPageData().getSubHeading())) {
                    tvSubHeading.setVisibility(View.VISIBLE);
                    tvSubHeading.setText(response.getPageData().getSubHeading());
                }
                if (!TextUtils.isEmpty(response.getPageData().getSubHeadingColor())) {
                    tvSubHeading.setTextColor(Color.parseColor(response.getPageData().getSubHeadingColor()));
                }
                venueList = response.getPageData().getListings();
                venueAdapter = new VenueAdapter(VenueActivity.this, venueList);
                lvAddress.setAdapter(venueAdapter);
            } else {
                // Code 208 goes to Utils.clear with false instead of showing the server message.
                if (response.getCode() == 208) {
                    Utils.clear(VenueActivity.this, false);
                } else {
                    Toast.makeText(VenueActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A null response is treated as a network failure.
            Toast.makeText(VenueActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}

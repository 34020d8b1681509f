/*
 * Lists notifications for one page of the event. The PageDataList passed in the intent under
 * "page_data" styles the header and supplies the ids for a page request sent through
 * CommonPresenter. Results come back to onPageResponse, which builds the adapter on the first page
 * and appends later pages; the adapter calls fetchMoreNoti to advance page and request again.
 * Tapping a row opens NotificationDetailsActivity for notification type 2 and otherwise hands the
 * row to Utils.navigate. The request and response paths share page and listings, so page must be
 * set before each request.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import event.msvc.android.ui.adapter.NotificationsAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.List;

public class NotificationActivity extends AppCompatActivity implements CommonContractor.View, NotificationsAdapter.Communicator {
    private CommonPresenter commonPresenter;
    private PrefsUtil prefsUtil;

    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bg_image)
    ImageView ivBackground;

    private NotificationsAdapter notificationsAdapter;
    private PageDataList pageData;
    private List<PageDataList> listings;
    /**
     * Zero-based page index sent with each request; zero also tells onPageResponse to replace
     * rather than append.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);
        // Must be read before initViews and getPageData, which both dereference it.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        initViews();
        // Without a connection no request is made, so the list stays empty and the progress
        // overlay is never shown.
        if (Utils.isNetworkAvailable(this)) {
            getPageData();
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes listings, the same list the adapter shows, so the tapped row
                // and its data stay aligned as pages are appended.
                if(listings.get(position).getNotificationType() == 2){
                    Intent intent = new Intent(NotificationActivity.this, NotificationDetailsActivity.class);
                    intent.putExtra("page_data", listings.get(position));
                    startActivity(intent);
                } else {
                    Utils.navigate(NotificationActivity.this, listings.get(position));
                }
            }
        });
    }

    /**
     * Closes this screen only; nothing else is cleared.
     */
    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    private void getPageData() {
        // Shown for each request and hidden at the start of onPageResponse, whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);
        // Token, user id, mobile and event id come from stored prefs. Page type, content type, tab
        // id and button id come from pageData, and the page number from page.
        PageDataRequest request = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(),
                pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"),
                prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());
        // page must already hold the page wanted, e.g. 1 after the first fetchMoreNoti, since the
        // request reads it here.
        request.setPage(page);
        commonPresenter.pageRequest(request);
    }

    private void initViews() {
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
        // Each styling step runs only when the intent data has a non-empty value, leaving the
        // layout defaults otherwise.
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }
        // Header text comes from the label only when the flag is exactly 1.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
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
        // The page's own background image wins and the stored pref_bg_image is the fallback; with
        // neither, the view is left as laid out.
        if(!TextUtils.isEmpty(pageData.getBgImage())){
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if(!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))){
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        // Hidden before any branch so a failed or null response does not leave the overlay up.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                // The server's sub-heading and colour override those set from the intent in
                // initViews; the colour also tints the error text.
                if (!TextUtils.isEmpty(response.getPageData().getSubHeading())) {
                    tvSubHeading.setVisibility(View.VISIBLE);
                    tvSubHeading.setText(response.getPageData().getSubHeading());
                }

                if (!TextUtils.isEmpty(response.getPageData().getSubHeadingColor())) {
                    tvSubHeading.setTextColor(Color.parseColor(response.getPageData().getSubHeadingColor()));
                    tvError.setTextColor(Color.parseColor(response.getPageData().getSubHeadingColor()));
                }

                if (response.getPageData().getListings().size() > 0) {
                    if (!TextUtils.isEmpty(response.getPageData().getBorderColor())) {
                        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(response.getPageData().getBorderColor()));
                        listView.setDivider(colorDrawable);
                    }
                    // Divider height is set whenever rows arrive, even when no border colour is
                    // given.
                    listView.setDividerHeight(2);
                    // The first page sets the adapter and its items; later pages are appended.
                    if (page > 0) {
                        listings.addAll(response.getPageData().getListings());
                        notificationsAdapter.notifyDataSetChanged();
                    } else {
                        listings = response.getPageData().getListings();
                        notificationsAdapter = new NotificationsAdapter(this, listings, this, response.getPageData().getOpenFeedback());
                        listView.setAdapter(notificationsAdapter);
                    }
                } else if (page == 0) {
                    // Reached only for an empty first page; an empty later page changes nothing,
                    // so the rows already shown stay.
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("Notification not available");
                }
            } else {
                // Status code 208 is routed to Utils.clear instead of showing the server message.
                if (response.getCode() == 208) {
                    Utils.clear(this, false);
                } else {
                    tvError.setText(response.getMessage());
                }
            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by NotificationsAdapter through the Communicator interface; e.g. after the first load
     * page goes from 0 to 1 and the next response is appended.
     */
    @Override
    public void fetchMoreNoti(){
        page++;
        getPageData();
    }
}

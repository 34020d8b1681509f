/*
 * Shows a list of exhibitor entries for one page, whose settings arrive as a serialized
 * PageDataList under the intent extra "page_data". onCreate binds the views and styles the header
 * and background from that page. If a network is available, it builds a PageDataRequest from
 * stored session values and the page's ids and passes it to ExhibitorPresenter. The presenter's
 * view callbacks hide the progress overlay, replace attendeesList with the response listings and
 * install a fresh AttendeesAdapter. Tapping a row opens ExhibitorDetailActivity with the page and
 * the tapped entry.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import event.msvc.android.core.exhibitor.ExhibitorContractor;
import event.msvc.android.core.exhibitor.ExhibitorPresenter;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.adapter.AttendeesAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorActivity extends AppCompatActivity implements CommonContractor.View, ExhibitorContractor.View {
    /**
     * Starts empty, and the list view has no adapter until a response arrives, so there are no
     * rows to tap before then. Each successful response replaces this list outright rather than
     * appending to it.
     */
    private List<PageDataList> attendeesList = new ArrayList<>();
    private ExhibitorPresenter exhibitorPresenter;
    /**
     * Read by initViews and getPageData, and forwarded unchanged to the detail screen on every
     * tap.
     */
    private PageDataList pageData;
    private AttendeesAdapter adapter;
    private PrefsUtil prefsUtil;
    private CommonPresenter commonPresenter;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.lv_attendees)
    ListView lvAttendees;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor);
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);
        exhibitorPresenter = new ExhibitorPresenter(this);
        // This must run before initViews and getPageData, because both dereference pageData.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        initViews();
        // Without a connection no request is sent, so the progress overlay is never shown and the
        // list stays empty.
        if (Utils.isNetworkAvailable(ExhibitorActivity.this)) {
            getPageData();
        } else {
            Toast.makeText(ExhibitorActivity.this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }

        // Position i indexes attendeesList, which is swapped together with the adapter, so rows
        // and list entries stay aligned. The detail screen reads the value back as "aData".
        lvAttendees.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ExhibitorActivity.this, ExhibitorDetailActivity.class);
                intent.putExtra("page_data", pageData);
                intent.putExtra("aData", attendeesList.get(i));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        // Closes only this screen, so control returns to whichever activity started it.
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(ExhibitorActivity.this);
    }


    private void initViews() {
        tvSubHeading.setTypeface(Utils.getFont(ExhibitorActivity.this, "bold"));
        tvTitle.setTypeface(Utils.getFont(ExhibitorActivity.this, "bold"));

        // The sub-heading is shown only when the page supplies text, and its font size also comes
        // from the page.
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }

        // The header flag is an int, and only the value 1 shows the toolbar and title; any other
        // value leaves the layout's default visibility.
        if (pageData.getHeaderVisible() == 1) {
            toolbar.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }

        // Colors are strings that Color.parseColor accepts, such as "#FF0000". One header color
        // tints both the title text and the back arrow.
        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
            ivBack.setColorFilter(Color.parseColor(pageData.getHeaderColor()));
        }

        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }

        if (!TextUtils.isEmpty(pageData.getSubHeadingColor())) {
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        }

        // The page's own background image takes priority; otherwise the app-wide image stored
        // under "pref_bg_image" is used. With neither, ivBackground keeps its layout default.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(ExhibitorActivity.this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else {
            if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
                Picasso.with(ExhibitorActivity.this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
            }
        }
    }

    private void getPageData() {
        // The overlay shown here is hidden again by whichever response callback runs.
        progressBar.setVisibility(View.VISIBLE);
        // The constructor is positional: token, page type, content type, user id, mobile, event
        // id, tab id, button id. Session values come from PrefsUtil and page values from pageData.
        PageDataRequest pageDataRequest = new PageDataRequest(
                prefsUtil.getString("pref_token"),
                pageData.getPageType(),
                pageData.getContentType(),
                prefsUtil.getInt("pref_user_id"),
                prefsUtil.getString("pref_mobile"),
                prefsUtil.getInt("pref_event_id"),
                pageData.getEventTabId(),
                pageData.getBtnId());

        // The presenter reports back through this activity's view callbacks. Both onPageResponse
        // and getExhibitorList take a PageDataResponse.
        exhibitorPresenter.getExhibitorListRequest(pageDataRequest);
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        progressBar.setVisibility(View.GONE);
        // A null response is treated as a network failure and gets a generic toast rather than a
        // server message.
        if (response != null) {
            if (response.isStatus()) {
                // The adapter receives this same list instance along with the response's page
                // data.
                attendeesList = response.getPageData().getListings();
                adapter = new AttendeesAdapter(ExhibitorActivity.this, attendeesList, response.getPageData());
                lvAttendees.setAdapter(adapter);
            } else {
                // Code 208 is handled separately from other failures: it calls Utils.clear with
                // false and shows no message. Every other failure shows the server's message.
                if (response.getCode() == 208) {
                    Utils.clear(ExhibitorActivity.this, false);
                } else {
                    Toast.makeText(ExhibitorActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(ExhibitorActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same handling as onPageResponse.
     */
    @Override
    public void getExhibitorList(PageDataResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                // Any later successful response rebuilds the adapter from its listings, discarding
                // the previous rows.
                attendeesList = response.getPageData().getListings();
                adapter = new AttendeesAdapter(ExhibitorActivity.this, attendeesList, response.getPageData());
                lvAttendees.setAdapter(adapter);
            } else {
                if (response.getCode() == 208) {
                    Utils.clear(ExhibitorActivity.this, false);
                } else {
                    Toast.makeText(ExhibitorActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(ExhibitorActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void followExhibitor(GeneralResponse response) {

    }

    @Override
    public void sendMeeting(GeneralResponse response) {

    }


}

/*
 * Shows the images of one album in a grid. onCreate finds the views, reads the album's page item
 * and the album id from the intent, and styles the header from the item. When a network is
 * available it asks CommonPresenter for the album's page, and onPageResponse fills the grid with
 * an ImageAdapter. Header styling and failure handling follow the same steps as CommonActivity.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.core.common.CommonContractor;
import event.msvc.android.core.common.CommonPresenter;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.adapter.ImageAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

/**
 * Images of one album (extra "albumId", started by AlbumActivity with the album page in
 * "page_data") shown as a grid, with a download button when the page allows it. Views are looked
 * up with findViewById: there is no ButterKnife binding for this screen.
 */
public class GalleryActivity extends AppCompatActivity implements CommonContractor.View {

    /**
     * Each view field stays null until onCreate looks it up after setContentView.
     */
    private PrefsUtil prefsUtil;
    private ImageView ivBackground;
    private RelativeLayout rlCommon;
    private TextView tvTitle;
    private TextView tvSubHeading;
    private GridView gridView;
    private RelativeLayout progressBar;

    private CommonPresenter commonPresenter;
    private PageDataList pageData;
    /**
     * Read from the "albumId" extra and sent as the button id of the request. If the extra is
     * absent this is null.
     */
    private String albumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search the inflated layout.
        setContentView(R.layout.activity_gallery);

        // These ids match those used by activity_common, so the header steps in initViews work the
        // same way here.
        ivBackground = (ImageView) findViewById(R.id.bg_image);
        rlCommon = (RelativeLayout) findViewById(R.id.rl_common);
        tvTitle = (TextView) findViewById(R.id.tv_toolbar_text);
        tvSubHeading = (TextView) findViewById(R.id.tv_sub_heading);
        gridView = (GridView) findViewById(R.id.grid_view);
        progressBar = (RelativeLayout) findViewById(R.id.progress_background);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goHome(GalleryActivity.this);
            }
        });
        // Reads the first shared notification; initViews hides this icon when the list is empty.
        findViewById(R.id.iv_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.navigate(GalleryActivity.this, HomeActivity.notificationData.get(0));
            }
        });

        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);

        // Must not be null, because initViews and getPageData read it without a check.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        albumId = getIntent().getStringExtra("albumId");

        initViews();

        if (Utils.isNetworkAvailable(this)) {
            getPageData();
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        // The icon is looked up again here because no field keeps it.
        if (HomeActivity.notificationData.size() == 0)
            findViewById(R.id.iv_notification).setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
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
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
    }

    private void getPageData() {
        // onPageResponse hides this overlay on every outcome.
        progressBar.setVisibility(View.VISIBLE);
        // The album's images are asked for with page type "gallery" and the album id as button id.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), "gallery", pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), albumId);
        commonPresenter.pageRequest(pageDataRequest);
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        // Hidden before the branches so that success, failure and a null answer all clear it.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                // The download flag is true only when getDownload is exactly 1, so 0 or 2 both
                // give false.
                gridView.setAdapter(new ImageAdapter(this, response.getPageData().getGalleryDataList(), response.getPageData().getDownload() == 1));
            } else {
                // As in CommonActivity, code 208 goes to Utils.clear with false; other failures
                // show the server's message.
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
}

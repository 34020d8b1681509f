/*
 * Shows one notification passed in the intent under "page_data" and makes no network request of
 * its own. initViews styles the header from that data, then picks the body by its type: text, an
 * image that opens in a zoomable overlay, a video tile that starts VideoActivity, or HTML in a
 * WebView for any other type. The click handlers toggle the zoom overlay, open the video, finish
 * the screen or go home, and rely on pageData being set in onCreate.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

public class NotificationDetailsActivity extends AppCompatActivity {
    private PrefsUtil prefsUtil;

    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.notification_title)
    TextView tvNotificationTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.notification)
    ImageView ivImage;
    @BindView(R.id.rl_video_bg)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_zoom_view)
    RelativeLayout rlZoomView;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.wv_with_video)
    WebView webView;
    @BindView(R.id.zv_image)
    ZoomageView zvImage;

    private PageDataList pageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);

        // Read before initViews, which dereferences it throughout.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        initViews();
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.notification)
    void onClickNotification(){
        // Shows the overlay holding zvImage, which initViews already loaded with the same image;
        // iv_cancel hides it again.
        rlZoomView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_video_bg)
    void onClickVideo(){
        Intent intent = new Intent(this, VideoActivity.class);
        // The notification's video is passed under the key "welcome_video".
        intent.putExtra("welcome_video", pageData.getNotificationVideo());
        startActivity(intent);
    }

    @OnClick(R.id.iv_cancel)
    void onClickCancel(){
        rlZoomView.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    private void initViews() {
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
        tvNotificationTitle.setTypeface(Utils.getFont(this, "bold"));
        tvDescription.setTypeface(Utils.getFont(this, "bold"));
        // As in the list screen, each style is applied only when its value is non-empty, keeping
        // layout defaults otherwise.
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            // The header shows the notification title rather than the page label, and only when
            // the flag is exactly 1.
            tvTitle.setText(pageData.getNotificationTitle());
        }

        if (!TextUtils.isEmpty(pageData.getColor())) {
            tvSubHeading.setTextColor(Color.parseColor(pageData.getColor()));
            tvNotificationTitle.setTextColor(Color.parseColor(pageData.getColor()));
        }

        // The border colour field colours the description text here.
        if (!TextUtils.isEmpty(pageData.getBorderColor())) {
            tvDescription.setTextColor(Color.parseColor(pageData.getBorderColor()));
        }

        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
        }

        if(!TextUtils.isEmpty(pageData.getBgImage())){
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if(!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))){
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }

        // The title text is set, but the view stays hidden for every type.
        tvNotificationTitle.setVisibility(View.GONE);
        tvNotificationTitle.setText(pageData.getNotificationTitle());

        // The description is shown before the type check; the HTML type hides it below.
        tvDescription.setVisibility(View.VISIBLE);
        tvDescription.setText(pageData.getNotification());


        // Type 1 repeats the text already shown above; e.g. type 2 adds the image and its zoom
        // copy, while the description stays visible too.
        if (pageData.getType() == 1) {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(pageData.getNotification());
        } else if (pageData.getType() == 2) {
            ivImage.setVisibility(View.VISIBLE);
            // Loaded twice: once at natural size into the inline image, and once fitted into the
            // zoom view shown by onClickNotification.
            Picasso.with(this).load(pageData.getNotificationImage()).into(ivImage);
            Picasso.with(this).load(pageData.getNotificationImage()).fit().into(zvImage);
        } else if (pageData.getType() == 3){
            // Only the tile is shown; the video itself starts when onClickVideo runs.
            rlVideo.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript is enabled for the HTML, while file and content access are all turned
            // off.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowContentAccess(false);
            // Relative links in the HTML resolve against the app's asset folder, and the
            // notification text itself is the page source.
            webView.loadDataWithBaseURL("file:///android_asset/", pageData.getNotification(), "text/html", "UTF-8", "");
        }

    }
}

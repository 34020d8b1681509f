/*
 * Shows one speaker's name, photo or initials, description and an optional link button, styled
 * with colors and a background image passed from the speaker list. onCreate reads the "speaker",
 * "color", "bgColor", "bgImage" and "page_data" extras, and initViews then applies them. Tapping
 * the label opens WebViewActivity with the speaker's button URL and the same colors.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.customview.CircleTransform;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

public class SpeakerDetailsActivity extends AppCompatActivity {
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.placeHolderText)
    TextView tvPlaceHolder;
    @BindView(R.id.iv_user_img)
    ImageView ivUser;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    /**
     * Text color for the title and description; when it is empty or absent, the layout colors
     * remain.
     */
    private String color;
    /**
     * Header background color, also forwarded to WebViewActivity.
     */
    private String bgColor;
    private String bgImage;
    private PageDataList speakerData;
    private PrefsUtil prefsUtil;
    private PageDataList pageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_details);
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);
        // The extras are read before initViews, which dereferences speakerData and pageData
        // without null checks.
        speakerData = (PageDataList) getIntent().getSerializableExtra("speaker");
        color = getIntent().getStringExtra("color");
        bgColor = getIntent().getStringExtra("bgColor");
        bgImage = getIntent().getStringExtra("bgImage");
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        initViews();
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Relies on initViews having hidden this icon when the notification list is empty, since
        // it opens entry zero.
        Utils.navigate(SpeakerDetailsActivity.this, HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.tv_label)
    void onClickLabel() {
        // initViews shows the label when the speaker has a button label. The URL is forwarded as
        // it is, even if empty.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("color", color);
        intent.putExtra("bgColor", bgColor);
        intent.putExtra("bgImage", bgImage);
        intent.putExtra("fileUrl", speakerData.getButton_url());
        startActivity(intent);
    }

    private void initViews() {
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
        tvDescription.setTypeface(Utils.getFont(this, "regular"));
        tvPlaceHolder.setTypeface(Utils.getFont(this, "bold"));
        tvLabel.setTypeface(Utils.getFont(this, "bold"));
        // Lets the description scroll inside its own bounds when the text exceeds the view.
        tvDescription.setMovementMethod(new ScrollingMovementMethod());

        if (!TextUtils.isEmpty(speakerData.getButton_label())) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(speakerData.getButton_label());
        }

        // Header visibility follows pageData, but the title text is the speaker name set further
        // down.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(bgImage)) {
            Picasso.with(this).load(bgImage).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }

        // Colors are parsed only when non-empty; one color value drives both the description and
        // the title.
        if (!TextUtils.isEmpty(bgColor)) {
            rlCommon.setBackgroundColor(Color.parseColor(bgColor));
        }

        if (!TextUtils.isEmpty(color)) {
            tvDescription.setTextColor(Color.parseColor(color));
            tvTitle.setTextColor(Color.parseColor(color));
        }
        tvTitle.setText(speakerData.getSpeakerName());
        tvDescription.setText(speakerData.getAboutSpeaker());

        // Without an image URL, the photo is replaced by placeholder text built by Utils.acronym
        // from the speaker name.
        if (TextUtils.isEmpty(speakerData.getSpeakerImg())) {
            tvPlaceHolder.setVisibility(View.VISIBLE);
            tvPlaceHolder.setText(Utils.acronym(speakerData.getSpeakerName()));
        } else {
            ivUser.setVisibility(View.VISIBLE);
            // A round flag of 1 crops the photo to a circle with CircleTransform and adds the
            // circle_image_white background drawable. Other values load the image unchanged.
            if (speakerData.getIsRound() == 1) {
                Picasso.with(this).load(speakerData.getSpeakerImg()).transform(new CircleTransform()).into(ivUser);
                ivUser.setBackground(getResources().getDrawable(R.drawable.circle_image_white));
            } else {
                Picasso.with(this).load(speakerData.getSpeakerImg()).into(ivUser);
            }
        }
    }
}

/*
 * Shows a list of speakers for one event page, with the header, colors and background taken from a
 * PageDataList passed in the "page_data" extra. onCreate binds the views, reads that extra and
 * styles the screen through initViews. When the network is up it then calls getSpeakers, whose
 * callback fills the list from the server response. Tapping a row whose click flag is 1 opens
 * SpeakerDetailsActivity for that speaker and passes the page's colors and background along. The
 * toolbar icons finish the screen, go home or open the first notification.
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
import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.adapter.SpeakerAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpeakerActivity extends AppCompatActivity {
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.speaker_list)
    ListView lvSpeaker;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    /**
     * Set only by a successful getSpeakers response; the same list backs the adapter, so row
     * positions index it directly.
     */
    private List<PageDataList> speakerDataList;
    private PrefsUtil prefsUtil;
    private SpeakerAdapter speakerAdapter;
    /**
     * Page settings from the launching intent; initViews, getSpeakers and the row listener read it
     * without a null check.
     */
    private PageDataList pageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker);
        // Binding must come before initViews, which touches the bound views.
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        initViews();

        // With no network, nothing is requested and no message is shown, so the list stays empty.
        if (Utils.isNetworkAvailable(this)) {
            getSpeakers();
        }

        lvSpeaker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose click flag is any value other than 1 ignore taps. Row clicks can only
                // occur once getSpeakers has set both the list and the adapter, since the list has
                // no rows before that.
                if (speakerDataList.get(position).getIsClick() == 1) {
                    Intent mIntent = new Intent(SpeakerActivity.this, SpeakerDetailsActivity.class);
                    // The speaker row and the whole page object travel as extras;
                    // SpeakerDetailsActivity reads them under these same keys.
                    mIntent.putExtra("speaker", speakerDataList.get(position));
                    mIntent.putExtra("color", pageData.getHeaderColor());
                    mIntent.putExtra("bgColor", pageData.getHeaderBgColor());
                    mIntent.putExtra("bgImage", pageData.getBgImage());
                    mIntent.putExtra("page_data", pageData);
                    startActivity(mIntent);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(SpeakerActivity.this);
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // initViews hides this icon when the shared notification list is empty, so a tap expects
        // at least one entry and opens only the first.
        Utils.navigate(SpeakerActivity.this, HomeActivity.notificationData.get(0));
    }

    private void getSpeakers() {
        progressBar.setVisibility(View.VISIBLE);
        // Session values come from preferences, while page type, content type, tab id and button
        // id come from pageData.
        PageDataRequest request = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(),
                pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"),
                prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());

        ApiClient.getRetrofitClient("https://event-api.example/api/v1/app/").create(Webservice.class).getPageData(request).enqueue(new Callback<PageDataResponse>() {
            @Override
            public void onResponse(Call<PageDataResponse> call, Response<PageDataResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A successful HTTP reply can still carry a false status flag, which is
                    // handled in the else branch.
                    if (response.body().isStatus()) {
                        speakerDataList = response.body().getPageData().getListings();

                        // The adapter gets the page background image plus three button colors
                        // taken from the response's page data, not from pageData.
                        speakerAdapter = new SpeakerAdapter(SpeakerActivity.this, speakerDataList, pageData.getBgImage(),
                                response.body().getPageData().getExtraBtnTextcolor(),
                                response.body().getPageData().getSelectedBtnTxtColor(),
                                response.body().getPageData().getBtnBgColor());

                        lvSpeaker.setAdapter(speakerAdapter);
                    } else {
                        // Code 208 is handed to Utils.clear. Any other failing code leaves the
                        // list as it was and shows nothing, with the overlay already hidden.
                        if (response.body().getCode() == 208) {
                            Utils.clear(SpeakerActivity.this, false);
                        }
                    }
                } else {
                    // Non-2xx replies and transport failures show the same short toast.
                    Toast.makeText(SpeakerActivity.this,
                            "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PageDataResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SpeakerActivity.this,
                        "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initViews() {
        // Hides the bell when the shared notification list is empty; otherwise it keeps its layout
        // visibility.
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));

        // Each style attribute is applied only when non-empty. Color strings go through
        // Color.parseColor, which throws IllegalArgumentException on a value it cannot parse.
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

        // The title shows the page label only when the header flag equals 1; any other value
        // leaves its layout default.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }

        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }

        // The background prefers the page's own image URL and falls back to the one saved under
        // "pref_bg_image". With neither, the view is left as it is.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
    }
}

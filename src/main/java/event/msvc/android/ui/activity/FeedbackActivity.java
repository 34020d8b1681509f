/*
 * Shows a feedback form whose look and questions come from a page description passed in the
 * launching intent and then fetched from the server. onCreate binds views, reads the PageDataList
 * extra and styles the header in initViews. When a network is present it asks CommonPresenter for
 * the page, and the presenter answers through onPageResponse, which applies the server's colours
 * and builds the QuestionsAdapter. Tapping submit sends the adapter's list plus the open text
 * through Retrofit and closes the screen on success; submit refuses to send while questionsAdapter
 * is null or its list is empty.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.QuestionRatingRequest;
import event.msvc.android.request.TokenRequest;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.feedback.QuestionsResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.adapter.QuestionsAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter's view contract so that CommonPresenter can hand the page result back
 * through onPageResponse.
 */
public class FeedbackActivity extends AppCompatActivity implements CommonContractor.View {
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
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.linear_layout)
    RelativeLayout linearLayout;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    @BindView(R.id.et_feedback_open)
    EditText etOpenFeedback;
    @BindView(R.id.submit)
    Button btnSubmit;

    /**
     * Replaced by the server's listings in onPageResponse; the initial empty list is what
     * getFeedbackQuestions sees if it runs before any page response.
     */
    private List<PageDataList> questionsData = new ArrayList<>();
    private CommonPresenter commonPresenter;
    private PrefsUtil prefsUtil;
    private PageDataList pageData;
    /**
     * Colours from the server page data, kept as strings because two of them are also passed to
     * QuestionsAdapter; each may be null or empty, in which case the matching styling step is
     * skipped.
     */
    private String txtColor, btnTxtColor, btnBgColor, borderColor;
    /**
     * Background drawable of the open-feedback field, captured in initViews so onPageResponse can
     * recolour its border later.
     */
    private GradientDrawable myGrad;
    private QuestionsAdapter questionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);

        // Keeps the soft keyboard hidden on entry even though the screen contains an editable
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The launching intent must carry a PageDataList under "page_data"; initViews and
        // getPageData dereference it without a null check.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        // Views are styled before the request goes out, so the header already shows its colours
        // while the progress overlay is up.
        initViews();

        // Without a connection only a toast is shown: no adapter is ever set, so submit then
        // reports that no question was rated.
        if (Utils.isNetworkAvailable(this)) {
            getPageData();
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Opens the first notification entry; initViews hides this icon when
        // HomeActivity.notificationData is empty, so get(0) is reachable only while that list
        // still holds an item.
        Utils.navigate(this, HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    private void initViews() {
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);

        // Each header attribute is applied only when the page data supplies it, so absent values
        // keep the layout's defaults; a non-empty value must still be a valid colour string or
        // Color.parseColor throws.
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }
        // The title is shown only when headerVisible is exactly 1; any other value leaves the
        // layout's own visibility in place.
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

        // The background falls back from the page's own image to the one saved under
        // pref_bg_image; with neither, ivBackground keeps its layout drawable.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }

        // This cast requires the field's background to be a GradientDrawable, such as an XML
        // shape; any other background type throws ClassCastException here.
        myGrad = (GradientDrawable) etOpenFeedback.getBackground();
    }

    private void getPageData() {
        progressBar.setVisibility(View.VISIBLE);

        // Combines session values from PrefsUtil (token, user id, mobile, event id) with the
        // page's type, content type, tab id and button id from the intent extra.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"),
                pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"),
                prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());

        // The answer arrives later in onPageResponse, which hides the progress overlay shown
        // above.
        commonPresenter.pageRequest(pageDataRequest);
    }

    @Override
    public void onPageResponse(PageDataResponse pageDataResponse) {
        progressBar.setVisibility(View.GONE);

        // A null response counts as a network error; a false status stays silent except for code
        // 208, which is handed to Utils.clear.
        if (pageDataResponse != null) {
            if (pageDataResponse.isStatus()) {
                txtColor = pageDataResponse.getPageData().getColor();
                btnTxtColor = pageDataResponse.getPageData().getSelectedBtnTxtColor();
                btnBgColor = pageDataResponse.getPageData().getBtnBgColor();
                borderColor = pageDataResponse.getPageData().getBorderColor();

                GradientDrawable background = (GradientDrawable) btnSubmit.getBackground();

                // Button styling needs both colours: if either the background or the border colour
                // is missing, neither is applied and the drawable keeps its defaults. The stroke
                // is 3 pixels wide.
                if (!TextUtils.isEmpty(btnBgColor) && !TextUtils.isEmpty(borderColor)) {
                    background.setStroke(3, Color.parseColor(borderColor));
                    background.setColor(Color.parseColor(btnBgColor));
                }

                if (!TextUtils.isEmpty(btnTxtColor))
                    btnSubmit.setTextColor(Color.parseColor(btnTxtColor));

                // One text colour drives the hint, the typed text and, through myGrad, the 3-pixel
                // border of the open-feedback field.
                if (!TextUtils.isEmpty(txtColor)) {
                    etOpenFeedback.setHintTextColor(Color.parseColor(txtColor));
                    etOpenFeedback.setTextColor(Color.parseColor(txtColor));
                    myGrad.setStroke(3, Color.parseColor(txtColor));
                }

                // An openFeedback value of 0 hides the free-text field, but onClickSubmit still
                // reads and sends its text.
                if (pageDataResponse.getPageData().getOpenFeedback() == 0) {
                    etOpenFeedback.setVisibility(View.GONE);
                }

                etOpenFeedback.setHint(pageDataResponse.getPageData().getPlaceholder());

                // The adapter is built only for a non-empty listing; with zero questions
                // questionsAdapter stays null and submit refuses to send.
                questionsData = pageDataResponse.getPageData().getListings();
                if (questionsData.size() > 0) {
                    questionsAdapter = new QuestionsAdapter(this, questionsData, txtColor, borderColor);
                    listView.setAdapter(questionsAdapter);
                }
            } else {
                if (pageDataResponse.getCode() == 208) Utils.clear(this, false);
            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.submit)
    void onClickSubmit() {
        // Both checks matter: questionsAdapter is null when the page had no listings or never
        // loaded, and an empty getQuestionsDataList also blocks sending.
        if (questionsAdapter == null || questionsAdapter.getQuestionsDataList().size() == 0) {
            Toast.makeText(this, "Please rate at least one question", Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);

            // Reuses the session values of the page request and adds the adapter's list and the
            // open-feedback text, which may be empty.
            QuestionRatingRequest questionRatingRequest = new QuestionRatingRequest(prefsUtil.getString("pref_token"), prefsUtil.getInt("pref_user_id"),
                    questionsAdapter.getQuestionsDataList(), etOpenFeedback.getText().toString(), prefsUtil.getString("pref_mobile"),
                    prefsUtil.getInt("pref_event_id"), pageData.getEventTabId());
            // A new Retrofit client and service are built on each submit; the result comes back
            // through the callback below, which hides the progress overlay on both paths.
            Call<GeneralResponse> call = ApiClient.getRetrofitClient("https://api-host.example/api/v1/app/").create(Webservice.class).saveFeedback(questionRatingRequest);
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // The screen closes only when the server reports success. The server's message
                    // is shown in both cases; an error status without a body counts as a network
                    // error.
                    if (response.body() == null) {
                        Toast.makeText(FeedbackActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().isStatus()) finish();
                    Toast.makeText(FeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(FeedbackActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Requests questions with only the token and event id. On success it shows the submit button,
     * reveals the list when questionsData is non-empty, and binds a new adapter over questionsData
     * as it currently stands.
     */
    private void getFeedbackQuestions() {
        progressBar.setVisibility(View.VISIBLE);

        TokenRequest questionsRequest = new TokenRequest(prefsUtil.getString("pref_token"),
                prefsUtil.getInt("pref_event_id"));
        Call<QuestionsResponse> call = ApiClient.getRetrofitClient("https://api-host.example/api/v1/app/").create(Webservice.class).getQuestions(questionsRequest);
        call.enqueue(new Callback<QuestionsResponse>() {
            @Override
            public void onResponse(Call<QuestionsResponse> call, Response<QuestionsResponse> response) {
                progressBar.setVisibility(View.GONE);
                // A non-2xx HTTP status only hides the overlay; status and code 208 are inspected
                // on successful responses alone.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        btnSubmit.setVisibility(View.VISIBLE);
                        if (questionsData.size() > 0) {
                            linearLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.VISIBLE);
                        }

                        questionsAdapter = new QuestionsAdapter(FeedbackActivity.this, questionsData, txtColor, borderColor);
                        listView.setAdapter(questionsAdapter);
                    } else {
                        if (response.body().getCode() == 208) {
                            Utils.clear(FeedbackActivity.this, false);
                        } else {
                            Toast.makeText(FeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(FeedbackActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

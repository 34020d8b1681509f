/*
 * Shows a help desk chat for one event page and lets the user send a question to it. onCreate
 * reads the PageDataList passed as the "page_data" extra and styles the header from it in
 * initViews. When a network is present, it then calls getPageData, whose reply arrives in
 * onPageResponse and fills the RecyclerView through HelpDeskAdapter. submitQuestion sends the
 * typed text through QuestionPresenter, and onQuestionSaveResponse then clears the field and calls
 * getPageData again, so the chat is always rebuilt from the server rather than appended to
 * locally. The progress overlay is shown before each request and hidden first thing in each
 * response callback, on success and failure alike.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import event.msvc.android.core.question.QuestionContractor;
import event.msvc.android.core.question.QuestionPresenter;
import event.msvc.android.request.QuestionRequest;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.answer.AnswerData;
import event.msvc.android.responsemodel.category.UserCategoryResponse;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.adapter.HelpDeskAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Help desk chat: the user's earlier questions and the answers come from the page request, a new
 * question goes through QuestionPresenter and the chat is reloaded once it is stored.
 */
public class HelpDeskActivity extends AppCompatActivity implements CommonContractor.View, QuestionContractor.View {

    /**
     * Reads the stored session values (token, user id, mobile, event id) and the fallback
     * background image that the requests and initViews use.
     */
    private PrefsUtil prefsUtil;
    @BindView(R.id.relative_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.bg_image)
    ImageView bgImage;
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
    @BindView(R.id.et_questions)
    EditText etQuestion;
    @BindView(R.id.recycler_view_chat)
    RecyclerView recyclerViewChat;
    @BindView(R.id.submit)
    ImageView btnSubmit;
    /**
     * Overlay shown while a request is in flight; every response path hides it before doing
     * anything else.
     */
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    private CommonPresenter commonPresenter;
    private QuestionPresenter questionPresenter;
    /**
     * Page description from the "page_data" extra; initViews and both request builders dereference
     * it, so it must be set before any of them runs.
     */
    private PageDataList pageData;
    /**
     * Replaced as a whole by each successful page response and handed to a new adapter, never
     * edited in place.
     */
    private List<AnswerData> answerDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_desk);
        // Fills the @BindView fields and wires the @OnClick handlers; the views are null before
        // this call, so initViews has to come after it.
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);
        questionPresenter = new QuestionPresenter(this);

        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        // Only the layout manager is set here; the adapter is attached later, once onPageResponse
        // has data.
        recyclerViewChat.setLayoutManager(new LinearLayoutManager(this));
        initViews();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitQuestion();
            }
        });

        // Without a network no page request is sent and the chat stays empty; a later successful
        // question submission is the only other path that loads it.
        if (Utils.isNetworkAvailable(this)) {
            getPageData();
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The back icon closes this screen and returns to whatever is below it in the task.
     */
    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    private void initViews() {
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
        etQuestion.setTypeface(Utils.getFont(this, "regular"));
        // Only a header flag of exactly 1 shows the title; any other value leaves the layout's
        // default visibility.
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
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each colour field must hold a valid colour string whenever it is non-empty.
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
        }
        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }
        // The page's own image takes precedence, then the stored "pref_bg_image"; with neither,
        // the layout's background stays.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this).load(pageData.getBgImage()).fit().into(bgImage);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(bgImage);
        }
    }

    private void getPageData() {
        progressBar.setVisibility(View.VISIBLE);
        // Session values from prefs are combined with this page's type, content type, tab id and
        // button id; the reply comes back through onPageResponse.
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"), pageData.getEventTabId(), pageData.getBtnId());
        commonPresenter.pageRequest(pageDataRequest);
    }

    private void submitQuestion() {
        // The text is trimmed first, so input such as "   " counts as empty and only shows the
        // prompt.
        String question = etQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(question)) {
            Toast.makeText(this, "Please enter question", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The fixed 0 and null are sent as they stand. The other arguments are the session values
        // from prefs plus the page identifiers that getPageData also uses.
        QuestionRequest questionRequest = new QuestionRequest(prefsUtil.getString("pref_token"),
                prefsUtil.getInt("pref_user_id"), question, 0, prefsUtil.getInt("pref_event_id"),
                pageData.getPageType(), prefsUtil.getString("pref_mobile"), pageData.getContentType(),
                pageData.getEventTabId(), null);
        questionPresenter.questionSubmitRequest(questionRequest);
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        progressBar.setVisibility(View.GONE);
        // A null response is reported as a network error. A response with status false carries a
        // code and a message from the server.
        if (response != null) {
            if (response.isStatus()) {
                if (!TextUtils.isEmpty(response.getPageData().getSubHeading())) {
                    tvSubHeading.setVisibility(View.VISIBLE);
                    tvSubHeading.setText(response.getPageData().getSubHeading());
                }
                // The sub heading changes only when the reply has a non-empty one. The list and
                // adapter are replaced on every successful reply.
                answerDataList = response.getPageData().getAnswerDataList();
                recyclerViewChat.setAdapter(new HelpDeskAdapter(answerDataList, this));
            } else {
                // Code 208 calls Utils.clear(this, false) instead of showing a message; every
                // other failure code shows the server's message.
                if (response.getCode() == 208) {
                    Utils.clear(this, false);
                } else {
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCategoryResponse(UserCategoryResponse userCategoryResponse) {
        // The help desk has no categories.
    }

    @Override
    public void onQuestionSaveResponse(GeneralResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            // The server message is shown whether the save succeeded or not; only success clears
            // the field and reloads.
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            if (response.isStatus()) {
                etQuestion.setText("");
                // Reloads the chat so the stored question appears.
                getPageData();
            } else if (response.getCode() == 208) {
                Utils.clear(this, false);
            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}

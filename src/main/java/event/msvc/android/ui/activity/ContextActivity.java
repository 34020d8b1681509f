/*
 * Runs a quiz screen that shows one question at a time, styled from the PageDataList passed in the
 * "page_data" extra. onCreate binds the views, applies colours, text and background from that page
 * data, and fetches the questions when the device is online. questionsDataList and the index qNo
 * are shared by the steps: attemptQuiz renders question qNo, and the Next button calls saveAnswer,
 * which posts the answer. When the server accepts it, qNo is advanced and the next question is
 * rendered, or the screen closes after the last one. The answer is either the option id of a
 * tapped list row ("mcq") or the trimmed text from the edit field.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import event.msvc.android.request.QuizAnswerRequest;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.feedback.QuestionsData;
import event.msvc.android.responsemodel.feedback.QuestionsResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.responsemodel.others.OptionData;
import event.msvc.android.ui.adapter.ContextOptionAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ContextActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    /**
     * Field names and ids cross here: tvTitle1 is bound to tv_title, while tvTitle is bound to the
     * toolbar text and is the one initViews styles and fills.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.list_view)
    ListView lvOptions;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * A full RelativeLayout overlay, despite the name, shown while either network request is in
     * flight and hidden in every callback.
     */
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    /**
     * Read once from the intent and then used both for styling and for the page, tab and button
     * ids sent with each request.
     */
    private PageDataList pageData;
    private PrefsUtil prefsUtil;
    private String type;
    /**
     * qNo indexes questionsDataList and only moves forward after a save succeeds; selectedIndex -1
     * means no option row is chosen for the current question.
     */
    private int qNo = 0, selectedIndex = -1;
    /**
     * Holds the option id from the last tapped row; saveAnswer overwrites it with the typed text
     * for non-"mcq" questions.
     */
    private String answer;
    private ContextOptionAdapter adapter;
    private List<QuestionsData> questionsDataList = new ArrayList<>();
    private List<OptionData> optionData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_context);
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(this);
        // The cast expects a PageDataList extra, and initViews dereferences pageData right away,
        // so this screen cannot open without "page_data".
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

        initViews();

        // Offline, nothing is requested and the screen stays with no question, so the user must
        // leave and reopen it.
        if (Utils.isNetworkAvailable(ContextActivity.this))
            getQuizQuestions();
        else
            Toast.makeText(ContextActivity.this, "Internet connection not available", Toast.LENGTH_SHORT).show();

        lvOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap replaces the pending answer with the tapped row's option id; the
                // position indexes optionData, which attemptQuiz hands to the same adapter.
                answer = optionData.get(position).getOptionId();

                // The adapter drops its earlier highlight, then the new position is stored and the
                // list redrawn so only the current row is marked.
                if (selectedIndex > 0)
                    adapter.removePreSelected();

                selectedIndex = position;
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_next)
    void onClickNext() {
        saveAnswer();
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Opens the first notification entry; initViews hides this icon when the list is empty, so
        // index 0 exists whenever it can be tapped.
        Utils.navigate(ContextActivity.this, HomeActivity.notificationData.get(0));
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    private void initViews() {
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));
        btnNext.setTypeface(Utils.getFont(this, "medium"));
        tvQuestion.setTypeface(Utils.getFont(this, "regular"));

        // The button's background must be a GradientDrawable (a shape) or this cast throws; the
        // page colours are then painted onto that drawable.
        GradientDrawable drawable = (GradientDrawable) btnNext.getBackground();

        // Color.parseColor throws IllegalArgumentException on a non-empty string it cannot parse,
        // so each page colour must be a valid colour string.
        if (!TextUtils.isEmpty(pageData.getBtnBgColor()))
            drawable.setColor(Color.parseColor(pageData.getBtnBgColor()));

        if (!TextUtils.isEmpty(pageData.getBorderColor())) {
            // The border colour sets both a 3-pixel stroke and the button text, so the two always
            // match.
            drawable.setStroke(3, Color.parseColor(pageData.getBorderColor()));
            btnNext.setTextColor(Color.parseColor(pageData.getBorderColor()));
        }

        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }

        // The header title appears only when headerVisible is exactly 1; any other value leaves
        // the layout's own visibility.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }

        if (!TextUtils.isEmpty(pageData.getColor()))
            tvQuestion.setTextColor(Color.parseColor(pageData.getColor()));

        if (!TextUtils.isEmpty(pageData.getSubHeadingColor()))
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));

        if (!TextUtils.isEmpty(pageData.getHeaderColor()))
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));

        if (!TextUtils.isEmpty(pageData.getHeaderBgColor()))
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));

        // The page's own image wins; otherwise the stored pref_bg_image is used, and if both are
        // empty the layout's background stays.
        if (!TextUtils.isEmpty(pageData.getBgImage()))
            Picasso.with(ContextActivity.this).load(pageData.getBgImage()).fit().into(ivBackground);
        else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image")))
            Picasso.with(ContextActivity.this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
    }

    private void getQuizQuestions() {
        progressBar.setVisibility(View.VISIBLE);

        // The request pairs the stored session values (token, user id, mobile, event id) with this
        // page's type, content type, tab and button ids.
        Webservice service = ApiClient.getRetrofitClient("https://app-backend.example/api/v1/app/").create(Webservice.class);
        service.getQuizQuestions(new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(),
                pageData.getContentType(), prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"),
                pageData.getEventTabId(), pageData.getBtnId())).enqueue(new retrofit2.Callback<QuestionsResponse>() {
            @Override
            public void onResponse(Call<QuestionsResponse> call, Response<QuestionsResponse> response) {
                progressBar.setVisibility(View.GONE);

                // An HTTP error and a false status each end in a toast; only a successful status
                // stores the list and renders question qNo, which is 0 on first load.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        tvQuestion.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.VISIBLE);
                        questionsDataList = response.body().getQuestionsDataList();

                        attemptQuiz();
                    } else
                        Toast.makeText(ContextActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(ContextActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<QuestionsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ContextActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clearing the selection and answer first keeps a choice from the previous question from being
     * submitted for this one.
     */
    private void attemptQuiz() {
        selectedIndex = -1;
        answer = null;

        // A questionView of 0 hides the question text, leaving only the options or the answer
        // field.
        if (questionsDataList.get(qNo).getQuestionView() == 0)
            tvQuestion.setVisibility(View.GONE);
        else
            tvQuestion.setVisibility(View.VISIBLE);

        // For example, with 3 questions and qNo 2, size 3 equals qNo + 1, so the button reads
        // "Submit"; at qNo 0 or 1 it reads "Next".
        if (questionsDataList.size() == qNo + 1)
            btnNext.setText("Submit");
        else
            btnNext.setText("Next");

        tvQuestion.setText(questionsDataList.get(qNo).getQuestion());
        // The fresh list is replaced at once by this question's options; the click listener and
        // adapter both read optionData.
        optionData = new ArrayList<>();
        optionData = questionsDataList.get(qNo).getOptionData();

        lvOptions.setVisibility(View.GONE);
        etAnswer.setVisibility(View.GONE);
        // Clearing the field keeps text typed for the previous question from being sent as this
        // one's answer.
        etAnswer.setText("");
        type = questionsDataList.get(qNo).getQuestionType();

        Log.i("TYP", "" + type);

        // "mcq" shows the option list, "text" shows a free-text field
        switch (type) {
            case "mcq":
                lvOptions.setVisibility(View.VISIBLE);
                adapter = new ContextOptionAdapter(ContextActivity.this, optionData, pageData, selectedIndex);
                lvOptions.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;

            case "text":
                etAnswer.setVisibility(View.VISIBLE);
                break;

            // Any other type shows neither input, so saveAnswer reads the cleared text field,
            // finds it empty and asks the user to answer.
            default:
                break;
        }
    }

    private void saveAnswer() {
        // For "mcq" the tapped option id is kept (null if no row was tapped); otherwise the text
        // is trimmed, so input made only of spaces counts as empty.
        answer = type.equalsIgnoreCase("mcq") ? answer : etAnswer.getText().toString().trim();

        if (!TextUtils.isEmpty(answer)) {
            progressBar.setVisibility(View.VISIBLE);

            QuizAnswerRequest request = new QuizAnswerRequest(prefsUtil.getString("pref_token"),
                    prefsUtil.getInt("pref_user_id"), answer, questionsDataList.get(qNo).getQqId(),
                    prefsUtil.getInt("pref_event_id"), type, prefsUtil.getString("pref_mobile"),
                    pageData.getEventTabId());

            Webservice service = ApiClient.getRetrofitClient("https://app-backend.example/api/v1/app/").create(Webservice.class);
            service.saveAnswer(request).enqueue(new retrofit2.Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    progressBar.setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            // With 3 questions, saving index 2 makes qNo 3, which equals the size,
                            // so the server message is shown and the screen finishes.
                            qNo = qNo + 1;

                            if (qNo == questionsDataList.size()) {
                                Toast.makeText(ContextActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else
                                attemptQuiz();
                        } else
                            Toast.makeText(ContextActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ContextActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Toast.makeText(ContextActivity.this, "Please answer the question", Toast.LENGTH_SHORT).show();
    }
}

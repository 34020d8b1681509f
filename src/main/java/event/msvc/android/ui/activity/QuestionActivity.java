/*
 * Shows a screen where the user types a question and, on some pages, picks a category, then sends
 * it for the current event. onCreate reads the page description passed in the intent under
 * "page_data" and styles the views from it. When the network is up, it fires a page request
 * through CommonPresenter and a category request through QuestionPresenter. Their callbacks,
 * onPageResponse and onCategoryResponse, decide through isCategory whether a category is required
 * and fill categoryDataList for the picker dialog. submitQuestion enforces those rules and builds
 * a QuestionRequest from stored preferences and page fields, and onQuestionSaveResponse closes the
 * screen on success.
 */
package event.msvc.android.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import event.msvc.android.core.common.CommonContractor;
import event.msvc.android.core.common.CommonPresenter;
import event.msvc.android.core.question.QuestionContractor;
import event.msvc.android.core.question.QuestionPresenter;
import event.msvc.android.request.QuestionRequest;
import event.msvc.android.request.TokenRequest;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.category.CategoryData;
import event.msvc.android.responsemodel.category.UserCategoryResponse;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.adapter.PlainAdapter;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends AppCompatActivity implements QuestionContractor.View, CommonContractor.View {
  @BindView(R.id.rl_common) RelativeLayout rlCommon;
  @BindView(R.id.iv_notification) ImageView ivNotification;
  @BindView(R.id.toolbar) LinearLayout toolbar;
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_title) TextView tvTitle1;
  @BindView(R.id.tv_toolbar_text) TextView tvTitle;
  @BindView(R.id.tv_sub_heading) TextView tvSubHeading;
  @BindView(R.id.bg_image) ImageView ivBackground;
  @BindView(R.id.tv_description) TextView tvDescription;
  @BindView(R.id.tv_category) TextView tvCategory;
  @BindView(R.id.et_category) EditText etCategory;
  @BindView(R.id.et_question) EditText etQuestion;
  @BindView(R.id.btn_submit) Button btnSubmit;
  @BindView(R.id.progress_background) RelativeLayout progressBar;

  private QuestionPresenter questionPresenter;
  private CommonPresenter commonPresenter;
  private PrefsUtil prefsUtil;
  /**
   * Page description taken from the intent extra; it is read in initViews, in every request and in
   * the dialog without a null check, so the starter of this screen must supply it.
   */
  private PageDataList pageData;
  /**
   * Starts empty and is replaced by the server list on a successful category response; the dialog
   * adapter and the item click listener both index into whatever list is held here.
   */
  private List<CategoryData> categoryDataList = new ArrayList<>();
  /**
   * The most recently built picker dialog, kept so the item click listener can dismiss it.
   */
  private AlertDialog alertDialog;
  /**
   * Index of the chosen row in categoryDataList; -1 means no category has been picked yet.
   */
  private int position = -1;
  /**
   * Set to 1 when the page response's agenda date flag is 1, otherwise left at 0; submitQuestion
   * demands a pick only when it is 1.
   */
  private int isCategory;
  /**
   * Role id of the chosen category, sent with the question; stays null until a row is picked, so
   * pages without a category send null.
   */
  private String category;
  /**
   * Set once the page response is in, which decides whether a category is needed.
   */
  private boolean pageLoaded;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_question);
    ButterKnife.bind(this);
    prefsUtil = new PrefsUtil(this);
    questionPresenter = new QuestionPresenter(this);
    commonPresenter = new CommonPresenter(this);
    pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
    initViews();
    // Both requests share the one progress overlay. The category response hides it only once the
    // page response is in, so nothing can be submitted before the category rule is known.
    if (Utils.isNetworkAvailable(this)) {
      getPageData();
      getQuestionData();
    } else {
      Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT)
          .show();
    }
  }

  @OnClick(R.id.et_category) void onClickCategory() {
    showCategoryDialog();
  }

  @OnClick(R.id.btn_submit) void onClickSubmit() {
    submitQuestion();
  }

  @OnClick(R.id.iv_notification) void onClickNotification() {
    // initViews hides this icon when the list is empty at creation, so get(0) is reached only when
    // that list had an entry.
    Utils.navigate(this, HomeActivity.notificationData.get(0));
  }

  @OnClick(R.id.iv_back) void onClickLogout() {
    finish();
  }

  @OnClick(R.id.iv_home) void onClickHome() {
    Utils.goHome(this);
  }

  private void submitQuestion() {
    String question = etQuestion.getText().toString().trim();
    // With isCategory 1 and no pick (position -1) only the category toast shows; with isCategory 0
    // the category check is skipped and the question text alone decides.
    if (position < 0 && isCategory == 1) {
      Toast.makeText(this, "Please select category", Toast.LENGTH_SHORT).show();
    } else if (!TextUtils.isEmpty(question)) {
      progressBar.setVisibility(View.VISIBLE);
      // Emptiness is tested on the trimmed text, and the trimmed text is what gets sent.
      QuestionRequest questionRequest =
          new QuestionRequest(prefsUtil.getString("pref_token"),
              prefsUtil.getInt("pref_user_id"), question,
              0, prefsUtil.getInt("pref_event_id"), pageData.getPageType(),
              prefsUtil.getString("pref_mobile"), pageData.getContentType(),
              pageData.getEventTabId(), category);
      questionPresenter.questionSubmitRequest(questionRequest);
    } else {
      Toast.makeText(this, "Please enter question", Toast.LENGTH_SHORT).show();
    }
  }

  private void getQuestionData() {
    // The overlay also covers the screen while the request is in flight; onCategoryResponse
    // decides when it is hidden.
    progressBar.setVisibility(View.VISIBLE);
    TokenRequest tokenRequest =
        new TokenRequest(prefsUtil.getString("pref_token"),
            prefsUtil.getInt("pref_event_id"));
    questionPresenter.categoryRequest(tokenRequest);
  }

  private void getPageData() {
    progressBar.setVisibility(View.VISIBLE);
    PageDataRequest pageDataRequest =
        new PageDataRequest(prefsUtil.getString("pref_token"), pageData.getPageType(),
            pageData.getContentType(), prefsUtil.getInt("pref_user_id"),
            prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"),
            pageData.getEventTabId(), pageData.getBtnId());
    commonPresenter.pageRequest(pageDataRequest);
  }

  private void initViews() {
    // Hides the notification icon when there is nothing for onClickNotification to open.
    if (HomeActivity.notificationData.size() == 0)
      ivNotification.setVisibility(View.GONE);
    tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
    tvTitle.setTypeface(Utils.getFont(this, "bold"));
    etQuestion.setTypeface(Utils.getFont(this, "regular"));
    tvCategory.setTypeface(Utils.getFont(this, "regular"));
    etCategory.setTypeface(Utils.getFont(this, "regular"));
    tvDescription.setTypeface(Utils.getFont(this, "regular"));
    btnSubmit.setTypeface(Utils.getFont(this, "bold"));

    if (!TextUtils.isEmpty(pageData.getSubHeading())) {
      tvSubHeading.setVisibility(View.VISIBLE);
      tvSubHeading.setText(pageData.getSubHeading());
      // TextView.setTextSize with a single float treats the value as scaled pixels.
      tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
    }
    if (pageData.getHeaderVisible() == 1) {
      tvTitle.setVisibility(View.VISIBLE);
      tvTitle.setText(pageData.getLabel());
    }
    if (!TextUtils.isEmpty(pageData.getSubHeadingColor())) {
      // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
      // IllegalArgumentException on anything else, so every colour field must hold a valid colour
      // string.
      tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
    }
    if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
      tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
    }
    if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
      rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
    }
    // The page's own background image wins; the stored pref_bg_image is the fallback, and with
    // neither the image view keeps its layout default.
    if (!TextUtils.isEmpty(pageData.getBgImage())) {
      Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
    } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
      Picasso.with(this)
          .load(prefsUtil.getString("pref_bg_image"))
          .fit()
          .into(ivBackground);
    }
  }

  @Override public void onCategoryResponse(UserCategoryResponse userCategoryResponse) {
    // If this response arrives before the page response, the overlay stays up and onPageResponse
    // hides it.
    if (pageLoaded) {
      progressBar.setVisibility(View.GONE);
    }
    if (userCategoryResponse != null) {
      if (userCategoryResponse.isStatus()) {
        categoryDataList = userCategoryResponse.getCategoryDataList();
      } else if (userCategoryResponse.getCode() == 208) {
        Utils.clear(this, false);
      } else {
        Toast.makeText(this, userCategoryResponse.getMessage(), Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override public void onQuestionSaveResponse(GeneralResponse generalResponse) {
    progressBar.setVisibility(View.GONE);
    if (generalResponse != null) {
      // The server message is shown whether the save succeeded or failed; only success closes the
      // screen.
      Toast.makeText(this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
      if (generalResponse.isStatus()) {
        finish();
      } else if (generalResponse.getCode() == 208) {
        Utils.clear(this, false);
      }
    } else {
      Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override public void onPageResponse(PageDataResponse pageDataResponse) {
    // Set first so a category response arriving later knows it may hide the overlay.
    pageLoaded = true;
    progressBar.setVisibility(View.GONE);
    if (pageDataResponse != null) {
      if (pageDataResponse.isStatus()) {
        // For example, an agenda date flag of 1 reveals the category label and field and sets
        // isCategory to 1, so a submit without a pick is refused.
        if (pageDataResponse.getPageData().getAgendaDateVisible() == 1) {
          tvCategory.setVisibility(View.VISIBLE);
          etCategory.setVisibility(View.VISIBLE);
          isCategory = 1;
        }
        if (!TextUtils.isEmpty(pageDataResponse.getPageData().getSelectedBtnBgColor())) {
          ((GradientDrawable) btnSubmit.getBackground()).setColor(
              Color.parseColor(pageDataResponse.getPageData().getSelectedBtnBgColor()));
        }
        if (!TextUtils.isEmpty(pageDataResponse.getPageData().getSelectedBtnTxtColor())) {
          btnSubmit.setTextColor(
              Color.parseColor(pageDataResponse.getPageData().getSelectedBtnTxtColor()));
        }

        if (!TextUtils.isEmpty(pageDataResponse.getPageData().getBorderColor())) {
          GradientDrawable submitBtnDrawable = (GradientDrawable) btnSubmit.getBackground();
          // Stroke width is in pixels: 2 for the button border here, 3 for the input borders
          // below.
          submitBtnDrawable.setStroke(2,
              Color.parseColor(pageDataResponse.getPageData().getBorderColor()));
        }
        if (!TextUtils.isEmpty(pageDataResponse.getPageData().getColor())) {
          etQuestion.setTextColor(Color.parseColor(pageDataResponse.getPageData().getColor()));
          etQuestion.setHintTextColor(Color.parseColor(pageDataResponse.getPageData().getColor()));
          // Both input fields' backgrounds must be GradientDrawable instances, or these casts
          // throw ClassCastException.
          GradientDrawable enterQuestionDrawable = (GradientDrawable) etQuestion.getBackground();
          GradientDrawable categoryDrawable = (GradientDrawable) etCategory.getBackground();
          enterQuestionDrawable.setStroke(3,
              Color.parseColor(pageDataResponse.getPageData().getColor()));
          categoryDrawable.setStroke(3,
              Color.parseColor(pageDataResponse.getPageData().getColor()));
        }
        // Applied on every successful response, so a null placeholder leaves the question field
        // with no hint.
        etQuestion.setHint(pageDataResponse.getPageData().getPlaceholder());
      } else if (pageDataResponse.getCode() == 208) {
        Utils.clear(this, false);
      } else {
        Toast.makeText(this, pageDataResponse.getMessage(), Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void showCategoryDialog() {
    // A fresh dialog and adapter are built on each tap, so the list always reflects the categories
    // held at that moment.
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
    alertBuilder.setCancelable(true);
    LayoutInflater inflater =
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.plain_alert_layout, null);
    ListView listView = (ListView) view.findViewById(R.id.list_view);
    TextView tvCategory = (TextView) view.findViewById(R.id.heading);
    tvCategory.setTypeface(Utils.getFont(this, "bold"));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Picking the third row gives i = 2: position becomes 2, the field shows that entry's role
        // name, and category takes its role id for the next submit.
        position = i;
        etCategory.setText(categoryDataList.get(position).getRoleName());
        category = categoryDataList.get(position).getRoleId();
        alertDialog.dismiss();
      }
    });
    if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
      tvCategory.setTextColor(Color.parseColor(pageData.getHeaderBgColor()));
    }
    // If the category response has not arrived yet, the adapter gets the empty starting list and
    // the dialog shows no rows.
    listView.setAdapter(
        new PlainAdapter(this, categoryDataList, pageData.getHeaderBgColor()));
    alertBuilder.setView(view);
    alertDialog = alertBuilder.create();
    alertDialog.show();
  }
}

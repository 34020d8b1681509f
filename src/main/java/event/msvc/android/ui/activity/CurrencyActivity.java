/*
 * Runs a currency converter screen. It builds its header from the PageDataList passed in the
 * intent and asks CommonPresenter for the page data. onPageResponse then stores three rates, their
 * labels and the theme colours. The amount field, the three country buttons and the switch all
 * recompute tvResult from the same shared state: the amount text, selected (1, 2 or 3, choosing
 * rate, rate1 or rate2) and isCurrentConversionActive (multiply when true, divide when false).
 * Until a successful response arrives every rate stays 1.0, so any result equals the amount.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.text.DecimalFormat;

/**
 * Acts as the CommonContractor.View for the presenter it creates, so the page request's reply
 * comes back through onPageResponse.
 */
public class CurrencyActivity extends AppCompatActivity implements CommonContractor.View {

    /**
     * These fields are filled by CurrencyActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate. They are null before that and again after that binding is unbound.
     */
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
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
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.rl_currency)
    RelativeLayout rlCurrency;
    @BindView(R.id.title)
    TextView heading;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.country)
    TextView tvCountry;
    @BindView(R.id.country1)
    TextView tvCountry1;
    @BindView(R.id.country2)
    TextView tvCountry2;
    @BindView(R.id.tv_current_country)
    TextView tvCurrentCountry;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.switch_t)
    ImageView switchImage;


    /**
     * These are the rates of the first, second and third currency entries in the response. Each
     * stays at 1.0 until onPageResponse replaces it, so a conversion before then returns the
     * amount unchanged.
     */
    double rate = 1.0;
    double rate1 = 1.0;
    double rate2 = 1.0;
    /**
     * When true, result = amount × rate. onClickSwitch sets it to false, and then result = amount
     * ÷ rate.
     */
    boolean isCurrentConversionActive = true;
    boolean isReverseConversionTrue = false;
    /**
     * Picks the rate in use: 1 for rate, 2 for rate1 and 3 for rate2. It starts at 1 to match the
     * first button, which onPageResponse highlights.
     */
    private int selected = 1;
    private PrefsUtil prefsUtil;
    /**
     * Formats with at least one integer digit and exactly two decimals, rounding half-even: 35
     * gives "35.00" and 0.5 gives "0.50". The decimal separator follows the default locale.
     */
    final DecimalFormat precision = new DecimalFormat("0.00");
    private PageDataList pageData;
    private CommonPresenter commonPresenter;
    /**
     * Theme colour strings from the response, passed to Color.parseColor. They stay null until a
     * successful response arrives.
     */
    private String btnSelectedBgColor;
    private String btnTextSelected;
    private String txtColor;
    /**
     * The source currency label from the response, kept so that onClickSwitch can move it between
     * heading and tvCurrentCountry.
     */
    private String currentCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        // Binding must happen before any view field is touched, and initViews touches many of
        // them.
        ButterKnife.bind(this);
        commonPresenter = new CommonPresenter(this);
        // prefsUtil and pageData must be set before initViews and getPageData run, because both
        // read them.
        prefsUtil = new PrefsUtil(this);
        // The intent must carry a "page_data" extra, since initViews and getPageData call its
        // getters without a check.
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        initViews();

        // With no network the request is skipped. The rates then stay 1.0, and this screen never
        // makes rlCurrency visible.
        if (Utils.isNetworkAvailable(this)) {
            getPageData();
        } else
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();

        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes on every edit with the current direction and selection. For example, 10
            // with rate 3.5 gives 35.00 forward and 2.86 reversed. Text without a digit, such as
            // a lone ".", clears the result.
            @Override
            public void afterTextChanged(Editable s) {


                // The digit test keeps empty text and a lone "-" away from Double.parseDouble.
                if (amount.getText().toString().matches(".*\\d.*")) {
                    Double amountValue = Double.parseDouble(amount.getText().toString());
                    if (isCurrentConversionActive) {
                        if (selected == 1) {
                            tvResult.setText("" + precision.format(amountValue * rate));
                        }
                        else if (selected == 2) {
                            tvResult.setText("" + precision.format(amountValue * rate1));
                        }
                        else if (selected == 3) {
                            tvResult.setText("" + precision.format(amountValue * rate2));
                        }
                    } else {

                        if (selected == 1) {
                            tvResult.setText("" + precision.format(amountValue / rate));
                        }
                        else if (selected == 2) {
                            tvResult.setText("" + precision.format(amountValue / rate1));

                        }
                        else if (selected == 3) {
                            tvResult.setText("" + precision.format(amountValue / rate2));
                        }
                    }

                } else {
                    tvResult.setText("");
                }
            }
        });

    }

    /**
     * Opens the first entry of the static HomeActivity.notificationData. initViews hides this icon
     * when that list is empty at start.
     */
    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        Utils.navigate(this, HomeActivity.notificationData.get(0));
    }

    /**
     * Only finishes this activity, which returns to the previous screen in the back stack.
     */
    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }


    /**
     * Shows the progress overlay, then sends the token, user id, mobile and event id from
     * preferences, along with the page type, content type, tab id and button id from pageData. The
     * reply arrives in onPageResponse, which hides the overlay again.
     */
    private void getPageData() {
        progressBar.setVisibility(View.VISIBLE);
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"),
                pageData.getPageType(), pageData.getContentType(), prefsUtil.getInt("pref_user_id"),
                prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_event_id"),
                pageData.getEventTabId(), pageData.getBtnId());
        commonPresenter.pageRequest(pageDataRequest);
    }

    //For switch button -currentamount and reverse amount
    @OnClick(R.id.switch_t)
    void onClickSwitch() {
        // Flips the direction and recomputes the result. Going from forward to reverse moves the
        // source label into heading and sets tvCurrentCountry to "Amount"; going back hides
        // heading and restores the label. This path shows the output of round through Double's
        // string form, not through precision, so 10 ÷ 4 shows as "2.5" rather than "2.50".
        if (isCurrentConversionActive) {
            heading.setVisibility(View.VISIBLE);
            heading.setText(currentCountry);
            tvCurrentCountry.setText("Amount");
            isReverseConversionTrue = true;
            isCurrentConversionActive = false;
            // The flag was cleared just above, so this computes amount ÷ rate. For example, amount
            // 10 with rate 3.5 gives round(2.857…, 2) = 2.86.
            if (amount.getText().toString().matches(".*\\d.*")) {
                Double amountValue = Double.parseDouble(amount.getText().toString());
                Log.d("AMNT: ", amountValue + "");
                if (isCurrentConversionActive) {
                    if (selected == 1) {

                        double val = (round(amountValue * rate, 2));
                        tvResult.setText(val + "");
                    }
                    else if (selected == 2) {
                        double val = (round(amountValue * rate1, 2));
                        tvResult.setText(val + "");
                    }
                    else if (selected == 3) {
                        double val = (round(amountValue * rate2, 2));
                        tvResult.setText(val + "");
                    }
                } else {

                    if (selected == 1) {
                        double val = (round(amountValue / rate, 2));
                        tvResult.setText(val + "");
                    }
                    else if (selected == 2) {
                        double val = (round(amountValue / rate1, 2));
                        tvResult.setText(val + "");

                    }
                    else if (selected == 3) {
                        double val = (round(amountValue / rate2, 2));
                        tvResult.setText(val + "");
                    }
                }

            } else tvResult.setText("");
        } else {
            // Reverse to forward: heading is hidden but keeps its text, and the next
            // forward-to-reverse switch overwrites it.
            heading.setVisibility(View.INVISIBLE);
            tvCurrentCountry.setText(currentCountry);
            isCurrentConversionActive = true;
            isReverseConversionTrue = false;

            // The flag was set just above, so this computes amount × rate. For example, amount 10
            // with rate 3.5 gives 35.0, shown as "35.0".
            if (amount.getText().toString().matches(".*\\d.*")) {
                Double amountValue = Double.parseDouble(amount.getText().toString());
                Log.d("factor", amountValue + "");
                if (isCurrentConversionActive) {
                    if (selected == 1) {

                        double val = (round(amountValue * rate, 2));
                        tvResult.setText(val + "");
                    }
                    else if (selected == 2) {
                        double val = (round(amountValue * rate1, 2));
                        tvResult.setText(val + "");
                    }
                    else if (selected == 3) {
                        double val = (round(amountValue * rate2, 2));
                        tvResult.setText(val + "");
                    }
                } else {

                    if (selected == 1) {
                        double val = (round(amountValue / rate, 2));
                        tvResult.setText(val + "");
                    }
                    else if (selected == 2) {
                        double val = (round(amountValue / rate1, 2));
                        tvResult.setText(val + "");

                    }
                    else if (selected == 3) {
                        double val = (round(amountValue / rate2, 2));
                        tvResult.setText(val + "");
                    }
                }

            } else tvResult.setText("");
        }

    }


    @OnClick(R.id.country)
    void onClickCountry() {
        // Tapping the button that is already selected does nothing. Otherwise the other two
        // buttons go back to white_drawable with the plain text colour, and this one takes the
        // selected background and text colours. The result is then recomputed with rate in the
        // current direction.
        if (selected != 1) {
            selected = 1;
            tvCountry1.setBackgroundResource(R.drawable.white_drawable);
            // txtColor and the selected colours are set only by onPageResponse, and an empty one
            // leaves that colour as it is.
            if (!TextUtils.isEmpty(txtColor))
                tvCountry1.setTextColor(Color.parseColor(txtColor));

            tvCountry2.setBackgroundResource(R.drawable.white_drawable);
            if (!TextUtils.isEmpty(txtColor))
                tvCountry2.setTextColor(Color.parseColor(txtColor));

            if (!TextUtils.isEmpty(btnSelectedBgColor))
                tvCountry.setBackgroundColor(Color.parseColor(btnSelectedBgColor));
            if (!TextUtils.isEmpty(btnTextSelected))
                tvCountry.setTextColor(Color.parseColor(btnTextSelected));
            //calculation
            if (amount.getText().toString().matches(".*\\d.*")) {
                // When the amount has no digit, tvResult keeps its old text, whereas
                // afterTextChanged clears it.
                if (isCurrentConversionActive) {
                    Double amountValue = Double.parseDouble(amount.getText().toString());
                    tvResult.setText("" + precision.format(amountValue * rate));

                } else {
                    Double amountValue = Double.parseDouble(amount.getText().toString());
                    tvResult.setText("" + precision.format(amountValue / rate));
                }
            }


        }

    }

    @OnClick(R.id.country1)
    void onClickCountry1() {
        // Follows the same steps as onClickCountry, for the second entry and rate1.
        if (selected != 2) {
            selected = 2;
            tvCountry.setBackgroundResource(R.drawable.white_drawable);
            if (!TextUtils.isEmpty(txtColor))
                tvCountry.setTextColor(Color.parseColor(txtColor));

            tvCountry2.setBackgroundResource(R.drawable.white_drawable);
            if (!TextUtils.isEmpty(txtColor))
                tvCountry2.setTextColor(Color.parseColor(txtColor));

            if (!TextUtils.isEmpty(btnSelectedBgColor))
                tvCountry1.setBackgroundColor(Color.parseColor(btnSelectedBgColor));
            if (!TextUtils.isEmpty(btnTextSelected))
                tvCountry1.setTextColor(Color.parseColor(btnTextSelected));

            //calculation
            if (amount.getText().toString().matches(".*\\d.*")) {
                if (isCurrentConversionActive) {
                    Double amountValue = Double.parseDouble(amount.getText().toString());
                    tvResult.setText("" + precision.format(amountValue * rate1));

                } else {
                    Double amountValue = Double.parseDouble(amount.getText().toString());
                    tvResult.setText("" + precision.format(amountValue / rate1));
                }
            }
        }

    }

    @OnClick(R.id.country2)
    void onClickCountry2() {
        // Follows the same steps as onClickCountry, for the third entry and rate2.
        if (selected != 3) {
            selected = 3;
            tvCountry1.setBackgroundResource(R.drawable.white_drawable);
            if (!TextUtils.isEmpty(txtColor))
                tvCountry1.setTextColor(Color.parseColor(txtColor));

            tvCountry.setBackgroundResource(R.drawable.white_drawable);
            if (!TextUtils.isEmpty(txtColor))
                tvCountry.setTextColor(Color.parseColor(txtColor));

            if (!TextUtils.isEmpty(btnSelectedBgColor))
                tvCountry2.setBackgroundColor(Color.parseColor(btnSelectedBgColor));
            if (!TextUtils.isEmpty(btnTextSelected))
                tvCountry2.setTextColor(Color.parseColor(btnTextSelected));

            //calculation
            if (amount.getText().toString().matches(".*\\d.*")) {
                if (isCurrentConversionActive) {
                    Double amountValue = Double.parseDouble(amount.getText().toString());
                    tvResult.setText("" + precision.format(amountValue * rate2));

                } else {
                    Double amountValue = Double.parseDouble(amount.getText().toString());
                    tvResult.setText("" + precision.format(amountValue / rate2));
                }

            }

        }

    }

    private void initViews() {
// Reads the static HomeActivity.notificationData, so that list must exist before this screen
// opens.
if (HomeActivity.notificationData.size() == 0)
    ivNotification.setVisibility(View.GONE);

        // Utils.getFont is called once for each view here, with the same "bold" key each time.
        amount.setTypeface(Utils.getFont(this, "bold"));
        selectTv.setTypeface(Utils.getFont(this, "bold"));
        tvResult.setTypeface(Utils.getFont(this, "bold"));
        tvCurrentCountry.setTypeface(Utils.getFont(this, "bold"));
        heading.setTypeface(Utils.getFont(this, "bold"));

        tvCountry.setTypeface(Utils.getFont(this, "bold"));
        tvCountry1.setTypeface(Utils.getFont(this, "bold"));
        tvCountry2.setTypeface(Utils.getFont(this, "bold"));

        String welcomeText = "";
        if (TextUtils.isEmpty(prefsUtil.getString("pref_name")))
            welcomeText = getResources().getString(R.string.welcome_to);
        else
            welcomeText = getResources().getString(R.string.welcome) + "\n" + prefsUtil.getString("pref_name");

        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));

        //dynamic assignment
        if (pageData.getHeaderVisible() == 1) {
            // Only the value 1 shows the title. Any other value leaves tvTitle as the layout
            // defines it.
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }

        // The sub-heading is shown only when it is non-empty. TextView.setTextSize(float) reads
        // its size in scaled pixels.
        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }

        // Each header colour string is applied only when non-empty. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(pageData.getHeaderBgColor()))
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));

        if (!TextUtils.isEmpty(pageData.getSubHeadingColor()))
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));

        if (!TextUtils.isEmpty(pageData.getHeaderColor()))
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));

        // The page's own background image takes priority, then the stored "pref_bg_image". With
        // neither, the layout's image stays. fit() scales the image to the ImageView's measured
        // size.
        if (!TextUtils.isEmpty(pageData.getBgImage()))
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
    }

    @Override
    public void onPageResponse(PageDataResponse response) {

        // The overlay is hidden first, so it clears for success, failure and a null response
        // alike.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                // The converter panel is shown only when the status is true.
                rlCurrency.setVisibility(View.VISIBLE);

                btnSelectedBgColor = response.getPageData().getSelectedBtnBgColor();
                btnTextSelected = response.getPageData().getSelectedBtnTxtColor();
                txtColor = response.getPageData().getColor();
                // Expects at least three entries in getCurrencyDataList. Entries 0, 1 and 2 feed
                // rate, rate1 and rate2 and the three button labels, in that order. Each rate
                // arrives as text, so "3.5" becomes 3.5 through Double.parseDouble.
                rate = Double.parseDouble(response.getPageData().getCurrencyDataList().get(0).getRate());
                rate1 = Double.parseDouble(response.getPageData().getCurrencyDataList().get(1).getRate());
                rate2 = Double.parseDouble(response.getPageData().getCurrencyDataList().get(2).getRate());

                tvCountry.setText(response.getPageData().getCurrencyDataList().get(0).getLabel());
                tvCountry1.setText(response.getPageData().getCurrencyDataList().get(1).getLabel());
                tvCountry2.setText(response.getPageData().getCurrencyDataList().get(2).getLabel());
                tvCurrentCountry.setText(response.getPageData().getCurrentCountry());
                // Kept for onClickSwitch, which moves this label between heading and
                // tvCurrentCountry.
                currentCountry = response.getPageData().getCurrentCountry();


                // These casts need the backgrounds of the amount field, the result and the second
                // and third buttons to be GradientDrawable shapes. setStroke(1, colour) draws a
                // one-pixel border in the text colour. The first button gets the selected colours
                // just below, matching selected = 1.
                if (!TextUtils.isEmpty(txtColor)) {
                    ((GradientDrawable) amount.getBackground()).setStroke(1, Color.parseColor(txtColor));
                    selectTv.setTextColor(Color.parseColor(txtColor));
                    ((GradientDrawable) tvResult.getBackground()).setStroke(1, Color.parseColor(txtColor));
                    tvResult.setHintTextColor(Color.parseColor(txtColor));
                    tvResult.setTextColor(Color.parseColor(txtColor));
                    amount.setHintTextColor(Color.parseColor(txtColor));
                    amount.setTextColor(Color.parseColor(txtColor));
                    heading.setTextColor(Color.parseColor(txtColor));
                    tvCurrentCountry.setTextColor(Color.parseColor(txtColor));
                    tvCountry1.setTextColor(Color.parseColor(txtColor));
                    tvCountry2.setTextColor(Color.parseColor(txtColor));
                    switchImage.setColorFilter(Color.parseColor(txtColor));

                    ((GradientDrawable) tvCountry1.getBackground()).setStroke(1, Color.parseColor(txtColor));
                    ((GradientDrawable) tvCountry2.getBackground()).setStroke(1, Color.parseColor(txtColor));

                }

                if (!TextUtils.isEmpty(btnSelectedBgColor))
                    tvCountry.setBackgroundColor(Color.parseColor(btnSelectedBgColor));

                if (!TextUtils.isEmpty(btnTextSelected))
                    tvCountry.setTextColor(Color.parseColor(btnTextSelected));


            } else {
                // A false status with code 208 calls Utils.clear(this, false) instead of showing
                // the server message.
                if (response.getCode() == 208) {
                    Utils.clear(this, false);
                } else
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Rounds by scaling, applying Math.round and scaling back. For example, round(2.857, 2) goes
     * 285.7 → 286 → 2.86. A negative places value throws IllegalArgumentException before any work
     * is done.
     */
    public double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);

        Log.d("factor", tmp + "");

        return (double) tmp / factor;
    }
}

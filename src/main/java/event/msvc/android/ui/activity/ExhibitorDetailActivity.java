/*
 * Shows the profile of one exhibitor entry, the one tapped on the list screen, with two tabs below
 * it. onCreate reads "page_data" and "aData" from the intent and keeps the entry in the static
 * attendeesDetails. It then styles the header and profile texts from the page's colors and fills a
 * ViewPager with two AttendeesDetailsFragment instances that differ only in their "isAbout" flag.
 * The inner pager adapter reads the activity's mFragmentList and mFragmentTitleList, so both lists
 * are filled through addFragment before the adapter is set.
 */
package event.msvc.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.fragment.AttendeesDetailsFragment;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorDetailActivity extends AppCompatActivity {
    AttendeesPagerAdapter adapter;
    /**
     * Static, so it is shared by every instance and outlives this activity; each onCreate
     * overwrites it with the newest tapped entry.
     */
    public static PageDataList attendeesDetails;
    private PageDataList pageData;
    private PrefsUtil prefsUtil;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;


    @BindView(R.id.tv_title)
    TextView tvTitle1;

    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_home)
    ImageView ivHome;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;


    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_designation)
    TextView tvDesignation;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.iv_attendees)
    CircularImageView ivImage;

    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;

    @BindView(R.id.tv_request_meeting)
    TextView tvRequestMeeting;

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.view)
    View view;


    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.ll_view)
    View view2;

    @BindView(R.id.ll_view1)
    View view3;

    /**
     * These are parallel lists: index n of each describes the same tab, and addFragment keeps them
     * the same length.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_detail);
        ButterKnife.bind(this);
        prefsUtil = new PrefsUtil(this);
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        // The key must match the "aData" extra written by ExhibitorActivity's row click.
        attendeesDetails = (PageDataList) getIntent().getSerializableExtra("aData");

        // This dereferences attendeesDetails, so an intent without "aData" throws
        // NullPointerException here.
        Log.i("PAPAf", attendeesDetails.getFacebookUrl() + "");
        initViews();
        // The tabs take their labels from the adapter's getPageTitle once setupViewPager installs
        // the adapter.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);

    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(ExhibitorDetailActivity.this);
    }


    private void initViews() {

        tvSubHeading.setTypeface(Utils.getFont(ExhibitorDetailActivity.this, "bold"));
        tvTitle.setTypeface(Utils.getFont(ExhibitorDetailActivity.this, "bold"));
        tvCompany.setTypeface(Utils.getFont(ExhibitorDetailActivity.this, "regular"));
        tvDesignation.setTypeface(Utils.getFont(ExhibitorDetailActivity.this, "regular"));
        tvName.setTypeface(Utils.getFont(ExhibitorDetailActivity.this, "medium"));
        tvFollow.setTypeface(Utils.getFont(ExhibitorDetailActivity.this, "medium"));
        tvSendMessage.setTypeface(Utils.getFont(ExhibitorDetailActivity.this, "medium"));
        tvRequestMeeting.setTypeface(Utils.getFont(ExhibitorDetailActivity.this, "medium"));

        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setText(pageData.getSubHeading());
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }


        // The title is always shown with the fixed text "PROFILE", unlike the list screen, where
        // the page's header flag decides.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("PROFILE");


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
        // A single accent color from the page tints the four divider views and all six profile and
        // action texts.
        if (!TextUtils.isEmpty(pageData.getColor())) {
            view.setBackgroundColor(Color.parseColor(pageData.getColor()));
            view1.setBackgroundColor(Color.parseColor(pageData.getColor()));
            view2.setBackgroundColor(Color.parseColor(pageData.getColor()));
            view3.setBackgroundColor(Color.parseColor(pageData.getColor()));
            tvCompany.setTextColor(Color.parseColor(pageData.getColor()));
            tvDesignation.setTextColor(Color.parseColor(pageData.getColor()));
            tvName.setTextColor(Color.parseColor(pageData.getColor()));
            tvSendMessage.setTextColor(Color.parseColor(pageData.getColor()));
            tvRequestMeeting.setTextColor(Color.parseColor(pageData.getColor()));
            tvFollow.setTextColor(Color.parseColor(pageData.getColor()));

        }


        // Uses the same background fallback as the list screen: the page image first, then
        // "pref_bg_image".
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(ExhibitorDetailActivity.this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else {
            if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
                Picasso.with(ExhibitorDetailActivity.this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
            }
        }

        /** Attendees Details - Name,Designation,Company etc...*/

        tvCompany.setText(attendeesDetails.getCompanyName());
        // Name, company and designation come from the tapped entry, not from the page settings.
        tvDesignation.setText(attendeesDetails.getDesignation());
        tvName.setText(attendeesDetails.getName());
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new AttendeesPagerAdapter(getSupportFragmentManager());

        // Both fragments receive the same entry and page under the same keys; only "isAbout"
        // differs, true for the first tab and false for the second.
        Bundle bundle = new Bundle();
        bundle.putSerializable("aDetails", attendeesDetails);
        bundle.putBoolean("isAbout", true);
        bundle.putSerializable("page_data", pageData);
        AttendeesDetailsFragment dFragment = new AttendeesDetailsFragment();
        dFragment.setArguments(bundle);


        AttendeesDetailsFragment aFragment = new AttendeesDetailsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isAbout", false);
        bundle1.putSerializable("page_data", pageData);
        bundle1.putSerializable("aDetails", attendeesDetails);
        aFragment.setArguments(bundle1);


        // The order of addFragment calls fixes the tab order: position 0 is "About Us" and
        // position 1 is "Members".
        adapter.addFragment(dFragment, "About Us");
        adapter.addFragment(aFragment, "Members");
        // Setting the adapter after both addFragment calls means getCount already returns 2 on the
        // first layout.
        viewPager.setAdapter(adapter);
    }

    /**
     * An inner, non-static class, so it reads the enclosing activity's lists directly instead of
     * keeping its own copies.
     */
    class AttendeesPagerAdapter extends FragmentStatePagerAdapter {

        public AttendeesPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one. Valid positions run from
            // 0 to getCount() minus 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, which is why the two lists are only ever grown
            // together.
            return mFragmentTitleList.get(position);
        }
    }
}

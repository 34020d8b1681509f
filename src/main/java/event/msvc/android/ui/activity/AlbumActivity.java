/*
 * Shows an album screen: onCreate binds views, styles the header from the PageDataList passed
 * under "page_data", and, when a network is available, asks CommonPresenter for the page contents
 * while a progress overlay shows. The presenter answers through onPageResponse, which hides the
 * overlay and fills the grid with album listings. If the response enables a slider with images, it
 * also builds a ViewPager of ImageSliderFragment pages that a Timer advances every few seconds.
 * Tapping a grid cell opens GalleryActivity with the same page data and that album's id, and
 * onDestroy cancels the timer.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import event.msvc.android.ui.adapter.AlbumAdapter;
import event.msvc.android.ui.fragment.ImageSliderFragment;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements CommonContractor.View so CommonPresenter can deliver the page response back to this
 * screen through onPageResponse.
 */
public class AlbumActivity extends AppCompatActivity implements CommonContractor.View {
	private PrefsUtil prefsUtil;

	@BindView(R.id.bg_image)ImageView ivBackground;
	@BindView(R.id.card_view)CardView cardView;

	@BindView(R.id.iv_home)ImageView ivHome;
	@BindView(R.id.iv_back)ImageView ivBack;
	@BindView(R.id.progress_background)RelativeLayout progressBar;

	@BindView(R.id.toolbar)LinearLayout toolbar;
	@BindView(R.id.rl_common)RelativeLayout rlCommon;
	@BindView(R.id.iv_notification)ImageView ivNotification;

	@BindView(R.id.tv_toolbar_text)TextView tvTitle;
	@BindView(R.id.tv_title)TextView tvTitle1;
	@BindView(R.id.tv_sub_heading)TextView tvSubHeading;
	@BindView(R.id.grid_view)GridView gridView;

	@BindView(R.id.indicator)CircleIndicator indicator;
	@BindView(R.id.view_pager)ViewPager viewPager;

	private CommonPresenter commonPresenter;
	/**
	 * Page description from the launching intent; initViews and getPageData read it without a null
	 * check, so the activity needs the "page_data" extra.
	 */
	private PageDataList pageData;

	private AlbumAdapter albumAdapter;
	/**
	 * Set only by a successful response; grid clicks index into it, which holds because the grid
	 * has no adapter, and so no cells, before then.
	 */
	private List<PageDataList> albumList;

	private List<String> sliderImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		ButterKnife.bind(this);

		prefsUtil = new PrefsUtil(this);
		commonPresenter = new CommonPresenter(this);

		// Must be read before initViews and getPageData, which both dereference it.
		pageData = (PageDataList) getIntent().getSerializableExtra("page_data");

		initViews();
		// Without a network no request is made, so the grid stays empty and the progress overlay
		// is never shown.
		if (Utils.isNetworkAvailable(this))getPageData();
		else Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(AlbumActivity.this, GalleryActivity.class);
				intent.putExtra("page_data",pageData);
				// The position maps directly to a listing because AlbumAdapter was built from
				// albumList itself.
				intent.putExtra("albumId",albumList.get(position).getAlbumId());
				startActivity(intent);
			}
		});

	}

	@OnClick(R.id.iv_notification)void onClickNotification(){
		// Reachable only when notificationData has entries, since initViews hides this icon when
		// the list is empty.
		Utils.navigate(this,HomeActivity.notificationData.get(0));
	}

	@OnClick(R.id.iv_back)void onClickLogout(){
		finish();
	}

	@OnClick(R.id.iv_home)void onClickHome(){
		Utils.goHome(this);
	}

	private void getPageData(){
		progressBar.setVisibility(View.VISIBLE);
	  // Combines stored session values (token, user id, mobile, event id) with the page's own
	  // type, tab and button identifiers; the result arrives later in onPageResponse.
	  PageDataRequest request = new PageDataRequest(prefsUtil.getString("pref_token"),
	                                                pageData.getPageType(),pageData.getContentType(),prefsUtil.getInt("pref_user_id"),
	                                                prefsUtil.getString("pref_mobile"),prefsUtil.getInt("pref_event_id"),
	                                                pageData.getEventTabId(),pageData.getBtnId());
		commonPresenter.pageRequest(request);
	}

	private void initViews(){
		// Checked once at creation, so notifications that arrive later do not reveal the icon on
		// this screen.
		if (HomeActivity.notificationData.size() == 0)
			ivNotification.setVisibility(View.GONE);
		tvSubHeading.setTypeface(Utils.getFont(this,"bold"));
		tvTitle.setTypeface(Utils.getFont(this,"bold"));

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
		// page's color fields must be valid color strings such as "#FF0000".
		if (!TextUtils.isEmpty(pageData.getSubHeadingColor())){
			tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
		}
		if (pageData.getHeaderVisible() == 1) {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(pageData.getLabel());
		}
		if (!TextUtils.isEmpty(pageData.getSubHeading())){
			tvSubHeading.setVisibility(View.VISIBLE);
			tvSubHeading.setText(pageData.getSubHeading());
			tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
		}
		if (!TextUtils.isEmpty(pageData.getHeaderColor()))tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
		// The page's own background takes priority, the stored "pref_bg_image" is the fallback,
		// and with neither the layout's background stays.
		if (!TextUtils.isEmpty(pageData.getBgImage()))	Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
		else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image")))Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
	}

	@Override
	public void onPageResponse(PageDataResponse response) {
		progressBar.setVisibility(View.GONE);
		// A null response means the request itself failed; a non-null one with status false
		// carries a server code and message.
		if(response != null){
			if(response.isStatus()){
				// The slider needs both the flag equal to 1 and at least one image; otherwise the
				// card's visibility is left unchanged.
				if(response.getPageData().getSliderView() == 1 && response.getPageData().getSliderImages().size()>0) {
					cardView.setVisibility(View.VISIBLE);
					sliderImages = new ArrayList<>();
					sliderImages = response.getPageData().getSliderImages();
					setUpViewPager(viewPager);
				}
				albumList = response.getPageData().getListings();
				albumAdapter = new AlbumAdapter(albumList,AlbumActivity.this,pageData.getColor());
				gridView.setAdapter(albumAdapter);
			}else{
				// Code 208 is handed to Utils.clear instead of showing a toast; any other failure
				// shows the server's message.
				if(response.getCode() == 208){
					Utils.clear(AlbumActivity.this, false);
				}else{
					Toast.makeText(AlbumActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}else{
			Toast.makeText(AlbumActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The slider's timer thread would otherwise keep posting to this screen's pager.
		if (timer != null) timer.cancel();
	}

	SliderAdapter adapter;
	/**
	 * Index of the next page the timer will show; it is advanced only on the main thread by the
	 * update Runnable.
	 */
	int currentPage = 0;
	Timer timer;
	/**
	 * The first advance comes 500 ms after setup, then one every 3000 ms.
	 */
	final long DELAY_MS = 500;
	final long PERIOD_MS = 3000;

	/**
	 * Each image becomes its own ImageSliderFragment whose arguments carry the URL under "img", a
	 * video flag of 0 and the source "album".
	 */
	private void setUpViewPager(ViewPager viewPager) {
		adapter = new SliderAdapter(getSupportFragmentManager());
		for(int i = 0; i<sliderImages.size(); i++) {
			Bundle bundle  = new Bundle();
			bundle.putString("img", sliderImages.get(i));
			bundle.putInt("video", 0);
			bundle.putString("source","album");
			ImageSliderFragment fragment = new ImageSliderFragment();
			fragment.setArguments(bundle);
			adapter.addFragment(fragment);
		}
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		// Auto-advances the slider on the main thread, wrapping back to the first image
		final Handler handler = new Handler();
		final Runnable update = new Runnable() {
			public void run() {
				// With 3 images the pager shows 0, 1, 2, then currentPage reaches 3, resets to 0
				// and the cycle repeats.
				if (currentPage == sliderImages.size()) {
					currentPage = 0;
				}
				viewPager.setCurrentItem(currentPage++, true);
			}
		};
		timer = new Timer();
		// The Timer runs on its own thread, so it only posts the Runnable to the Handler created
		// on the main thread, the one thread allowed to change the ViewPager.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(update);
			}
		}, DELAY_MS, PERIOD_MS);
	}

	/**
	 * Holds fragments created up front; the pager calls getItem for a position when it needs that
	 * page and uses getCount as the page total, so all pages are added before setAdapter.
	 */
	class SliderAdapter extends FragmentStatePagerAdapter {
		private final List<Fragment> mFragmentList = new ArrayList<>();

		public SliderAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}
		public void addFragment(Fragment fragment) {
			mFragmentList.add(fragment);
		}
	}

}

/*
 * Lists the logged-in user's events and enters the one the user taps. onCreate asks
 * CommonPresenter for a page of type "event". onPageResponse keeps the listings in eventList and
 * shows their labels in the ListView in the same order, so a tapped position indexes eventList
 * directly. A tap stores the event id and a login flag in prefs and calls getHomeData, whose reply
 * in onHomeResponse opens HomeActivity on a cleared task. Both requests show the progress overlay,
 * and each response hides it first.
 */
package event.msvc.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import event.msvc.android.R;
import event.msvc.android.core.common.CommonContractor;
import event.msvc.android.core.common.CommonPresenter;
import event.msvc.android.core.home.HomeContractor;
import event.msvc.android.core.home.HomePresenter;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.request.home.HomePageRequest;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.HomePageResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's events after login. A tap stores the chosen event, loads its home data and
 * opens HomeActivity on a new task.
 */
public class SelectEventActivity extends AppCompatActivity implements CommonContractor.View, HomeContractor.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.rl_main)
    RelativeLayout mainLayout;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    private PrefsUtil prefsUtil;
    private CommonPresenter commonPresenter;
    private HomePresenter homePresenter;
    /**
     * Starts empty and has no rows on screen until onPageResponse sets an adapter, so a tap always
     * refers to a loaded list.
     */
    private List<PageDataList> eventList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_event);
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);
        homePresenter = new HomePresenter(this);

        tvTitle.setTypeface(Utils.getFont(this, "bold"));

        if (Utils.isNetworkAvailable(this)) {
            getEvents();
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved before the home request, which reads the event id back from prefs.
                prefsUtil.saveInt("pref_event_id", eventList.get(position).getEventId());
                // The flag is written before the home request answers, so it stays true even if
                // that request fails.
                prefsUtil.saveBoolean("login", true);
                getHomeData();
            }
        });
    }

    private void getEvents() {
        progressBar.setVisibility(View.VISIBLE);
        // No event has been chosen yet, so event id 0 and empty content type, tab id and button id
        // are sent with the page type "event".
        PageDataRequest pageDataRequest = new PageDataRequest(prefsUtil.getString("pref_token"), "event", "", prefsUtil.getInt("pref_user_id"), prefsUtil.getString("pref_mobile"), 0, "", "");
        commonPresenter.pageRequest(pageDataRequest);
    }

    private void getHomeData() {
        // The network is checked again because it may have dropped since the list loaded.
        if (Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
            HomePageRequest request = new HomePageRequest(prefsUtil.getString("pref_token"),
                    prefsUtil.getInt("pref_event_id"), prefsUtil.getString("pref_mobile"), prefsUtil.getInt("pref_user_id"));
            homePresenter.homeRequest(request);
        } else {
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageResponse(PageDataResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                // Replaced as a whole; labels is built from this same list in the same order,
                // which keeps list positions and eventList indices aligned.
                eventList = response.getPageData().getListings();
                List<String> labels = new ArrayList<>();
                for (PageDataList event : eventList) {
                    labels.add(event.getLabel());
                }
                // The anonymous subclass exists only to set the font. An ArrayAdapter given just a
                // layout resource needs that layout's root to be a TextView, which is also what
                // makes the cast below hold.
                listView.setAdapter(new ArrayAdapter<String>(this, R.layout.adapter_label_layout, labels) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView view = (TextView) super.getView(position, convertView, parent);
                        view.setTypeface(Utils.getFont(getContext(), "medium"));
                        return view;
                    }
                });
            } else {
                // Code 208 calls Utils.clear(this, false) instead of showing the server message.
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
    public void onHomeResponse(HomePageResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                // Same hand-over as OtpActivity after login, without a welcome tab.
                Intent i = new Intent(this, HomeActivity.class);
                // HomeActivity receives no welcome tab and starts at index 0.
                i.putExtra("welcome", false);
                i.putExtra("index", 0);
                // get(0) expects a successful home response to carry at least one page; only that
                // first page is passed on.
                i.putExtra("page_data", response.getPageDataLists().get(0));
                // CLEAR_TASK together with NEW_TASK empties the task before HomeActivity starts,
                // so Back from home leaves the app instead of returning to this list or the
                // screens before it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            } else if (response.getCode() == 208) {
                Utils.clear(this, false);
            } else {
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}

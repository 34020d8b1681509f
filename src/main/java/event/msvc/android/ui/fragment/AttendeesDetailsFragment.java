package event.msvc.android.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import event.msvc.android.R;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.Utils;

import java.util.List;

/**
 * One tab of the exhibitor profile. Arguments: "aDetails" the exhibitor (PageDataList),
 * "isAbout" (true: its About Us text, HTML; false: its members, name and designation per row) and
 * "page_data" the page, whose colour styles the text.
 */
public class AttendeesDetailsFragment extends Fragment {

    private PageDataList pageData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendees_details, container, false);
        TextView tvAbout = (TextView) view.findViewById(R.id.tv_about);
        // tv_about scrolls inside its parent; the parent is shown or hidden with it.
        View aboutScroll = (View) tvAbout.getParent();
        ListView listView = (ListView) view.findViewById(R.id.list_view);

        Bundle args = getArguments();
        PageDataList details = (PageDataList) args.getSerializable("aDetails");
        boolean isAbout = args.getBoolean("isAbout");
        pageData = (PageDataList) args.getSerializable("page_data");

        tvAbout.setTypeface(Utils.getFont(getActivity(), "regular"));
        if (!TextUtils.isEmpty(pageData.getColor()))
            tvAbout.setTextColor(Color.parseColor(pageData.getColor()));

        if (isAbout) {
            listView.setVisibility(View.GONE);
            aboutScroll.setVisibility(View.VISIBLE);
            tvAbout.setText(Html.fromHtml(details.getAboutUs()));
        } else {
            aboutScroll.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(new MembersAdapter(getActivity(), details.getMembers()));
        }
        return view;
    }

    /**
     * Rows of the Members tab: name and designation.
     */
    class MembersAdapter extends BaseAdapter {

        private Context context;
        private List<PageDataList> members;

        MembersAdapter(Context context, List<PageDataList> members) {
            this.context = context;
            this.members = members;
        }

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public Object getItem(int i) {
            return members.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_member_layout, viewGroup, false);
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                TextView designation = (TextView) view.findViewById(R.id.tv_designation);
                name.setTypeface(Utils.getFont(context, "bold"));
                designation.setTypeface(Utils.getFont(context, "regular"));
                if (!TextUtils.isEmpty(pageData.getColor())) {
                    name.setTextColor(Color.parseColor(pageData.getColor()));
                    designation.setTextColor(Color.parseColor(pageData.getColor()));
                }
            }
            ((TextView) view.findViewById(R.id.tv_name)).setText(members.get(i).getName());
            ((TextView) view.findViewById(R.id.tv_designation)).setText(members.get(i).getDesignation());
            return view;
        }
    }
}

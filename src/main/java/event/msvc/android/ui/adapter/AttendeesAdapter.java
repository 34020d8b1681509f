/*
 * Supplies list rows for event attendees, each showing stall, company, name and designation from
 * one PageDataList entry. getView inflates a row only when no recycled view is offered, and it
 * stores a ViewHolder in the view's tag so recycled rows skip the lookups. The holder binds its
 * views and applies fonts and the colours from the adapter-wide PageData once, when it is created.
 * After that, getView only sets the per-row text.
 */
package event.msvc.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

import event.msvc.android.R;
import event.msvc.android.responsemodel.common.PageData;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.Utils;

import java.util.List;

public class AttendeesAdapter extends BaseAdapter {

    private Context context;
    private List<PageDataList> attendeesList;
    private PageData pageData;

    public AttendeesAdapter(Context context, List<PageDataList> attendeesList, PageData pageData) {
        this.context = context;
        this.attendeesList = attendeesList;
        this.pageData = pageData;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, which must not be null; the adapter keeps that
        // reference rather than a copy, so later changes to the list show up here.
        return attendeesList.size();
    }

    @Override
    public Object getItem(int i) {
        return attendeesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the list attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_attendees_layout, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For a stall number of 12 this shows "Stall 12".
        holder.tvStall.setText("Stall " + attendeesList.get(position).getStallNo());
        holder.tvCompany.setText(attendeesList.get(position).getCompanyName());
        holder.tvName.setText(attendeesList.get(position).getName());
        holder.tvDesignation.setText(attendeesList.get(position).getDesignation());

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.iv_attendees)
        CircularImageView ivAttendees;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_designation)
        TextView tvDesignation;
        @BindView(R.id.tv_stall)
        TextView tvStall;
        @BindView(R.id.card_view)
        CardView cardView;

        /**
         * Runs only when a row is first inflated, so the fonts and colours set here stay on the
         * view through every reuse.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

            tvName.setTypeface(Utils.getFont(context, "regular"));
            tvCompany.setTypeface(Utils.getFont(context, "bold"));
            tvDesignation.setTypeface(Utils.getFont(context, "regular"));
            tvStall.setTypeface(Utils.getFont(context, "bold"));

            // Both colours must be strings Color.parseColor accepts, such as "#RRGGBB", and an
            // empty value keeps the layout's colours. Name, company and designation take the text
            // colour, while the stall label keeps its layout colour.
            if (!TextUtils.isEmpty(pageData.getColor())) {
                tvName.setTextColor(Color.parseColor(pageData.getColor()));
                tvCompany.setTextColor(Color.parseColor(pageData.getColor()));
                tvDesignation.setTextColor(Color.parseColor(pageData.getColor()));
            }

            if (!TextUtils.isEmpty(pageData.getBtnBgColor())) {
                cardView.setCardBackgroundColor(Color.parseColor(pageData.getBtnBgColor()));
            }
        }
    }
}

package event.msvc.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import event.msvc.android.R;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.Utils;

import java.util.List;

/**
 * List adapter for venues: each row shows the venue's label and its address.
 */
public class VenueAdapter extends BaseAdapter {

    private Context context;
    private List<PageDataList> venueList;

    public VenueAdapter(Context context, List<PageDataList> venueList) {
        this.context = context;
        this.venueList = venueList;
    }

    @Override
    public int getCount() {
        return venueList.size();
    }

    @Override
    public Object getItem(int i) {
        return venueList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_venue_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvName.setText(venueList.get(i).getLabel());
        viewHolder.tvAddress.setText(venueList.get(i).getAddress());

        // A row colour, when present, must be parseable by Color.parseColor.
        if (!TextUtils.isEmpty(venueList.get(i).getColor())) {
            viewHolder.tvName.setTextColor(Color.parseColor(venueList.get(i).getColor()));
            viewHolder.tvAddress.setTextColor(Color.parseColor(venueList.get(i).getColor()));
        }
        return view;
    }

    public class ViewHolder {

        TextView tvName;
        TextView tvAddress;

        public ViewHolder(View view) {

            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);

            tvName.setTypeface(Utils.getFont(context, "bold"));
            tvAddress.setTypeface(Utils.getFont(context, "regular"));
        }
    }
}

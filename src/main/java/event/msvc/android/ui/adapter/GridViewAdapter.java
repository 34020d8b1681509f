package event.msvc.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.Utils;

import java.util.List;

/**
 * Grid adapter for menu items (home screen menu, vertical buttons): each cell is the item's
 * picture above its label.
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private List<PageDataList> menuItems;

    public GridViewAdapter(Context context, List<PageDataList> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int i) {
        return menuItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_grid_view_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        PageDataList item = menuItems.get(i);

        // A missing picture clears the cell, so a recycled cell never shows another item's picture.
        if (!TextUtils.isEmpty(item.getImage())) {
            Picasso.with(context).load(item.getImage()).into(viewHolder.ivImage);
        } else {
            viewHolder.ivImage.setImageDrawable(null);
        }

        // A label is shown only when the item has one.
        if (!TextUtils.isEmpty(item.getLabel())) {
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(item.getLabel());
        } else {
            viewHolder.tvName.setVisibility(View.GONE);
        }

        // The item's colour, when present, must be parseable by Color.parseColor.
        if (!TextUtils.isEmpty(item.getColor())) {
            viewHolder.tvName.setTextColor(Color.parseColor(item.getColor()));
        }
        return view;
    }

    public class ViewHolder {

        ImageView ivImage;
        TextView tvName;

        public ViewHolder(View view) {

            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            tvName = (TextView) view.findViewById(R.id.tv_name);

            tvName.setTypeface(Utils.getFont(context, "medium"));
        }
    }
}

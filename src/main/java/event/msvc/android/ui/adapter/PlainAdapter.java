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
import event.msvc.android.responsemodel.category.CategoryData;
import event.msvc.android.utils.Utils;

import java.util.List;

/**
 * Plain text list for the question screen's category dialog: one role name per row, in the
 * given colour.
 */
public class PlainAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryData> categoryDataList;
    private String color;

    public PlainAdapter(Context context, List<CategoryData> categoryDataList, String color) {
        this.context = context;
        this.categoryDataList = categoryDataList;
        this.color = color;
    }

    @Override
    public int getCount() {
        return categoryDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return categoryDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_plain_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvName.setText(categoryDataList.get(i).getRoleName());
        return view;
    }

    public class ViewHolder {

        TextView tvName;

        public ViewHolder(View view) {

            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setTypeface(Utils.getFont(context, "regular"));
            // The colour, when present, must be parseable by Color.parseColor.
            if (!TextUtils.isEmpty(color)) {
                tvName.setTextColor(Color.parseColor(color));
            }
        }
    }
}

/*
 * Supplies the rows of a quiz question's options and marks at most one of them as chosen. The
 * owner moves the mark with setSelectedIndex or removePreSelected and then calls
 * notifyDataSetChanged. getView compares each row's position with selectedIndex and paints the row
 * with the page's highlight or plain colours.
 */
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
import event.msvc.android.responsemodel.others.OptionData;
import event.msvc.android.utils.Utils;

import java.util.List;

/**
 * Option list of a multiple-choice quiz question. At most one option is highlighted: the one at
 * selectedIndex (-1 = none). Colours come from the quiz page.
 */
public class ContextOptionAdapter extends BaseAdapter {

    private Context context;
    private List<OptionData> optionData;
    private PageDataList pageData;
    /**
     * Position of the highlighted option; -1, or any value outside 0 to count minus 1, highlights
     * nothing.
     */
    private int selectedIndex;

    public ContextOptionAdapter(Context context, List<OptionData> optionData, PageDataList pageData, int selectedIndex) {
        this.context = context;
        this.optionData = optionData;
        this.pageData = pageData;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return optionData.size();
    }

    @Override
    public Object getItem(int i) {
        return optionData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    /**
     * Clears the highlight; the list shows it after notifyDataSetChanged.
     */
    public void removePreSelected() {
        selectedIndex = -1;
    }

    /**
     * Highlights the option at this position, and only it; the list shows it after
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_context_option_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvOption.setText(optionData.get(i).getOption());

        // Both states are set on every bind, so a recycled row never keeps another row's highlight.
        if (i == selectedIndex) {
            // Each colour is applied only when its page field is non-empty. An empty field leaves
            // whatever colour the view already had, which on a recycled row can be left from its
            // previous binding.
            if (!TextUtils.isEmpty(pageData.getBtnBgColor()))
                viewHolder.tvOption.setBackgroundColor(Color.parseColor(pageData.getBtnBgColor()));
            if (!TextUtils.isEmpty(pageData.getBorderColor()))
                viewHolder.tvOption.setTextColor(Color.parseColor(pageData.getBorderColor()));
        } else {
            // Unselected rows always get a transparent background, whatever the page fields hold.
            viewHolder.tvOption.setBackgroundColor(Color.TRANSPARENT);
            if (!TextUtils.isEmpty(pageData.getColor()))
                viewHolder.tvOption.setTextColor(Color.parseColor(pageData.getColor()));
        }
        return view;
    }

    public class ViewHolder {

        TextView tvOption;

        public ViewHolder(View view) {

            tvOption = (TextView) view.findViewById(R.id.tv_option);
            // The font is set once per inflated row, not on every bind.
            tvOption.setTypeface(Utils.getFont(context, "regular"));
        }
    }
}

/*
 * Feeds a grid of albums in which each cell shows the album's label and, when it has one, its
 * cover image loaded with Picasso. Cells are reused through a ViewHolder kept in the view's tag.
 * The label colour passed to the constructor is applied only when a cell is first inflated.
 */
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
 * Grid adapter for the album screen: one cell per album, its cover image and its label in the
 * page's text colour.
 */
public class AlbumAdapter extends BaseAdapter {

    private List<PageDataList> albumList;
    private Context context;
    /**
     * Label colour as a colour string; null or empty leaves the layout's text colour.
     */
    private String color;

    public AlbumAdapter(List<PageDataList> albumList, Context context, String color) {
        this.albumList = albumList;
        this.context = context;
        this.color = color;
    }

    @Override
    public int getCount() {
        return albumList.size();
    }

    @Override
    public Object getItem(int i) {
        return albumList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not stay with an album if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // Only a fresh cell is inflated and given a holder; a recycled cell reuses the holder
        // stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_album_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvName.setText(albumList.get(i).getLabel());

        // An album without a cover keeps an empty cell, so a recycled cell drops the old cover.
        if (!TextUtils.isEmpty(albumList.get(i).getImage())) {
            // Picasso loads asynchronously, and a new load into a recycled ImageView replaces any
            // earlier request for that view.
            Picasso.with(context).load(albumList.get(i).getImage()).into(viewHolder.ivImage);
        } else {
            viewHolder.ivImage.setImageDrawable(null);
        }
        return view;
    }

    /**
     * The font and the colour are the same for every cell, so they are set once per inflated cell.
     */
    public class ViewHolder {

        ImageView ivImage;
        TextView tvName;

        public ViewHolder(View view) {

            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            tvName = (TextView) view.findViewById(R.id.tv_name);

            tvName.setTypeface(Utils.getFont(context, "medium"));
            if (!TextUtils.isEmpty(color)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                tvName.setTextColor(Color.parseColor(color));
            }
        }
    }
}

/*
 * Supplies the rows of a home-page notification list, one per PageDataList entry, showing title,
 * description, date and an optional icon. getView reuses rows through a ViewHolder stored in the
 * view's tag. The holder finds the views and sets their fonts once, and getView sets every per-row
 * value, including icon visibility and title colour, so nothing from a row's earlier entry is left
 * behind. Picasso loads each icon from the entry's URL.
 */
package event.msvc.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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

public class HomeNotificationsAdapter extends BaseAdapter {

    Context context;
    List<PageDataList> notificationDataList;
    int showImage;

    public HomeNotificationsAdapter(Context context, List<PageDataList> notificationDataList, int showImage) {
        this.context = context;
        this.notificationDataList = notificationDataList;
        this.showImage = showImage;
    }

    @Override
    public int getCount() {
        return notificationDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return notificationDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_home_page_notificatoin_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The icon shows only when the entry has a URL and its iconVisible flag is exactly 1.
        // Otherwise the view is GONE, which also frees its space in the row; a URL with flag 0,
        // for example, hides the icon.
        if (!TextUtils.isEmpty(notificationDataList.get(i).getIconImage()) && notificationDataList.get(i).getIconVisible() == 1) {
            viewHolder.ivImage.setVisibility(View.VISIBLE);
            // Picasso loads the URL in the background and sets the image into the view once it
            // arrives.
            Picasso.with(context).load(notificationDataList.get(i).getIconImage()).into(viewHolder.ivImage);
        } else {
            viewHolder.ivImage.setVisibility(View.GONE);
        }

        viewHolder.notification.setText(notificationDataList.get(i).getNotificationTitle());
        viewHolder.description.setText(notificationDataList.get(i).getNotification());
        viewHolder.date.setText(notificationDataList.get(i).getDate());
        // A row colour, when present, must be parseable by Color.parseColor. Without one, the
        // layout's colour is put back on a reused row.
        if (!TextUtils.isEmpty(notificationDataList.get(i).getColor())){
            viewHolder.notification.setTextColor(Color.parseColor(notificationDataList.get(i).getColor()));
        } else {
            viewHolder.notification.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        }
        return view;
    }

    public interface Communicator {
        void fetchMoreNoti();
    }

    public class ViewHolder {

        TextView notification;
        TextView date;
        TextView description;
        ImageView ivImage;

        public ViewHolder(View view) {

            notification = (TextView) view.findViewById(R.id.tv_notification_title);
            date = (TextView) view.findViewById(R.id.tv_notification_time);
            description = (TextView) view.findViewById(R.id.tv_description);
            ivImage = (ImageView) view.findViewById(R.id.iv_notification);

            // The fonts are the same for every row, so they are set here once per inflated view
            // rather than on each bind.
            notification.setTypeface(Utils.getFont(context, "medium"));
            date.setTypeface(Utils.getFont(context, "regular"));
            description.setTypeface(Utils.getFont(context, "regular"));

        }
    }
}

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

/**
 * List adapter for image buttons, with an optional label. It keeps no holder, so views are looked
 * up and the font set on every bind.
 */
public class ImageButtonAdapter extends BaseAdapter {

    Context context;
    List<PageDataList> listings;

    public ImageButtonAdapter(Context context, List<PageDataList> listings) {

        this.context = context;
        this.listings = listings;
    }

    @Override
    public int getCount() {
        return listings.size();
    }

    @Override
    public Object getItem(int i) {
        return listings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.adapter_image_button_layout, null);

        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);

        tvName.setTypeface(Utils.getFont(context, "regular"));

        // An empty image URL clears the image a reused view may still show or be loading.
        if (!TextUtils.isEmpty(listings.get(i).getImage())) {
            Picasso.with(context).load(listings.get(i).getImage()).into(ivImage);
        } else {
            Picasso.with(context).cancelRequest(ivImage);
            ivImage.setImageDrawable(null);
        }

        // The label shows only for "1", in any case; null or any other value hides it.
        if(listings.get(i).getLabelVisible() != null && listings.get(i).getLabelVisible().equalsIgnoreCase("1")){
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(listings.get(i).getLabel());
        } else {
            tvName.setVisibility(View.GONE);
        }

        // An item without a colour keeps the layout's text colour.
        tvName.setTextColor(TextUtils.isEmpty(listings.get(i).getColor()) ? ContextCompat.getColor(context, R.color.text_dark) : Color.parseColor(listings.get(i).getColor()));

        // The size is changed only when both height and width are present; each must parse as a
        // float or Float.parseFloat throws NumberFormatException. Otherwise the layout's size
        // is put back on a reused view.
        if (!TextUtils.isEmpty(listings.get(i).getHeight()) && !TextUtils.isEmpty(listings.get(i).getWidth())){
            ivImage.getLayoutParams().height = Utils.dpFromPx(context,Float.parseFloat(listings.get(i).getHeight()));
            ivImage.getLayoutParams().width = Utils.dpFromPx(context,Float.parseFloat(listings.get(i).getWidth()));
        } else {
            ivImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivImage.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        return view;
    }
}

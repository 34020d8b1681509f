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

        // An empty image URL skips loading, leaving whatever the view already shows.
        if (!TextUtils.isEmpty(listings.get(i).getImage())) {
            Picasso.with(context).load(listings.get(i).getImage()).into(ivImage);
        }

        // The label shows only for "1", in any case; null or any other value hides it.
        if(listings.get(i).getLabelVisible() != null && listings.get(i).getLabelVisible().equalsIgnoreCase("1")){
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(listings.get(i).getLabel());
        } else {
            tvName.setVisibility(View.GONE);
        }

        // Unlike the other adapters, colour has no emptiness check, so every item needs a colour
        // Color.parseColor accepts.
        tvName.setTextColor(Color.parseColor(listings.get(i).getColor()));

        // The size is changed only when both height and width are present; each must parse as a
        // float or Float.parseFloat throws NumberFormatException.
        if (!TextUtils.isEmpty(listings.get(i).getHeight()) && !TextUtils.isEmpty(listings.get(i).getWidth())){
            ivImage.getLayoutParams().height = Utils.dpFromPx(context,Float.parseFloat(listings.get(i).getHeight()));
            ivImage.getLayoutParams().width = Utils.dpFromPx(context,Float.parseFloat(listings.get(i).getWidth()));
        }

        return view;
    }
}

package event.msvc.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.customview.CircleTransform;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.Utils;

import java.util.List;

/**
 * List adapter for speakers: each row shows the speaker's round photo, or the initials of the
 * name when there is no photo, then the name and designation, in the page's colours.
 */
public class SpeakerAdapter extends BaseAdapter {

    private Context context;
    private List<PageDataList> speakerList;
    private String extraBtnTextcolor;
    private String selectedBtnTxtColor;
    private String btnBgColor;

    /** bgImage is the page background, drawn behind the list, so rows do not use it. */
    public SpeakerAdapter(Context context, List<PageDataList> speakerList, String bgImage, String extraBtnTextcolor,
                          String selectedBtnTxtColor, String btnBgColor) {
        this.context = context;
        this.speakerList = speakerList;
        this.extraBtnTextcolor = extraBtnTextcolor;
        this.selectedBtnTxtColor = selectedBtnTxtColor;
        this.btnBgColor = btnBgColor;
    }

    @Override
    public int getCount() {
        return speakerList.size();
    }

    @Override
    public Object getItem(int i) {
        return speakerList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_speaker_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        PageDataList speaker = speakerList.get(i);
        viewHolder.tvName.setText(speaker.getSpeakerName());
        viewHolder.tvDesignation.setText(speaker.getDesignation());

        // Either the photo or the initials is shown, never both, so a recycled row keeps neither
        // from the previous speaker.
        if (TextUtils.isEmpty(speaker.getSpeakerImg())) {
            viewHolder.ivSpeaker.setVisibility(View.GONE);
            viewHolder.tvPlaceHolder.setVisibility(View.VISIBLE);
            viewHolder.tvPlaceHolder.setText(Utils.acronym(speaker.getSpeakerName()));
        } else {
            viewHolder.tvPlaceHolder.setVisibility(View.GONE);
            viewHolder.ivSpeaker.setVisibility(View.VISIBLE);
            Picasso.with(context).load(speaker.getSpeakerImg()).transform(new CircleTransform()).into(viewHolder.ivSpeaker);
        }
        return view;
    }

    /**
     * Fonts and colours are the same for every row, so they are set once per inflated row. Each
     * colour is applied only when non-empty, and must then be parseable by Color.parseColor: the
     * name takes selectedBtnTxtColor, designation and initials extraBtnTextcolor, the row
     * btnBgColor.
     */
    public class ViewHolder {

        LinearLayout llSpeaker;
        ImageView ivSpeaker;
        TextView tvPlaceHolder;
        TextView tvName;
        TextView tvDesignation;

        public ViewHolder(View view) {

            llSpeaker = (LinearLayout) view.findViewById(R.id.ll_speaker);
            ivSpeaker = (ImageView) view.findViewById(R.id.iv_speaker);
            tvPlaceHolder = (TextView) view.findViewById(R.id.tv_place_holder);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDesignation = (TextView) view.findViewById(R.id.tv_designation);

            tvPlaceHolder.setTypeface(Utils.getFont(context, "bold"));
            tvName.setTypeface(Utils.getFont(context, "bold"));
            tvDesignation.setTypeface(Utils.getFont(context, "regular"));

            if (!TextUtils.isEmpty(selectedBtnTxtColor))
                tvName.setTextColor(Color.parseColor(selectedBtnTxtColor));
            if (!TextUtils.isEmpty(extraBtnTextcolor)) {
                tvDesignation.setTextColor(Color.parseColor(extraBtnTextcolor));
                tvPlaceHolder.setTextColor(Color.parseColor(extraBtnTextcolor));
            }
            if (!TextUtils.isEmpty(btnBgColor))
                llSpeaker.setBackgroundColor(Color.parseColor(btnBgColor));
        }
    }
}

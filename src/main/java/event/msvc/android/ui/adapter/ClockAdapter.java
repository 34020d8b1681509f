/*
 * Supplies one row per world clock, showing the place name, an analog ClockView and a zero-padded
 * "HH : MM" text for the current time in that entry's time zone. getView reuses rows through a
 * ViewHolder kept in the view's tag, and the holder applies the fonts and the adapter-wide text
 * and border colours once, when it is created. The time is read from a fresh Calendar each time a
 * row is bound, so a row's time changes only when getView runs again for it.
 */
package event.msvc.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import event.msvc.android.R;
import event.msvc.android.customview.ClockView;
import event.msvc.android.responsemodel.others.WorldClock;
import event.msvc.android.utils.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ClockAdapter extends BaseAdapter {

    Context context;
    List<WorldClock> worldClocks;
    String txtColor, borderColor;

    public ClockAdapter(Context context, List<WorldClock> worldClocks, String txtColor, String borderColor) {
        this.context = context;
        this.worldClocks = worldClocks;
        this.txtColor = txtColor;
        this.borderColor = borderColor;
    }

    @Override
    public int getCount() {
        return worldClocks.size();
    }

    @Override
    public Object getItem(int i) {
        return worldClocks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_clock_layout, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvClockName.setText(worldClocks.get(position).getCountry());
        // Logs each bound entry's country and time-zone id at info level under the tag "TEST".
        Log.i("TEST",worldClocks.get(position).getCountry()+" / "+worldClocks.get(position).getTimeZone());

        // The id must be one TimeZone knows, such as "Europe/London"; an unknown id yields GMT
        // rather than an error.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(worldClocks.get(position).getTimeZone()));

            // HOUR_OF_DAY ranges from 0 to 23, so the ClockView and the text both receive a
            // 24-hour value.
            int h = cal.get(Calendar.HOUR_OF_DAY);
            int m = cal.get(Calendar.MINUTE);
            holder.cvClock.setHour(h);
            holder.cvClock.setMinute(m);
            String strh, strm;
            // Values under 10 get a leading zero: 7 hours and 5 minutes become "07 : 05", while 14
            // and 30 give "14 : 30".
            if (h < 10) {
                strh = "0" + h + "";
            } else {
                strh = h + "";
            }
            if (m < 10) {
                strm = "0" + m + "";
            } else {
                strm = m + "";
            }
        holder.tvTime.setText(strh + " : " + strm);
        return convertView;
    }
    /**
     * Performs the same time reading and formatting as getView, for a given time-zone id and
     * holder.
     */
    private void setTime(String timeZone, ViewHolder holder){
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZone));

        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        holder.cvClock.setHour(h);
        holder.cvClock.setMinute(m);
        String strh, strm;
        if (h<10){
            strh = "0"+h+"";
        }else {
            strh = h+"";
        }
        if (m<10){
            strm = "0"+m+"";
        }else {
            strm = m+"";
        }
        holder.tvTime.setText(strh+" : "+strm);
    }

    public class ViewHolder {

        TextView tvClockName, tvTime;
        ClockView cvClock;

        /**
         * Runs only on first inflation, so the same colours apply to every row. Each must be a
         * valid Color.parseColor string, and an empty value leaves the layout's colour.
         */
        public ViewHolder(View view) {

            tvClockName = (TextView) view.findViewById(R.id.tv_clock_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            cvClock = (ClockView) view.findViewById(R.id.cv_clock);

            tvClockName.setTypeface(Utils.getFont(context, "bold"));
            tvTime.setTypeface(Utils.getFont(context, "regular"));
            if(!TextUtils.isEmpty(txtColor)){
                tvClockName.setTextColor(Color.parseColor(txtColor));
                tvTime.setTextColor(Color.parseColor(txtColor));
            }
            if(!TextUtils.isEmpty(borderColor)){
                cvClock.setClockColor(Color.parseColor(borderColor));
            }
        }
    }

}

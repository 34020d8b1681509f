package event.msvc.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import event.msvc.android.R;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback questions, one row each: the question text and a five-star rating bar. A rating
 * is stored on the question itself (setRating), so it survives row recycling.
 */
public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.ViewHolder> {

    private Context context;
    private List<PageDataList> questionsData;
    private String txtColor;

    public QuestionsAdapter(Context context, List<PageDataList> questionsData, String txtColor, String borderColor) {
        this.context = context;
        this.questionsData = questionsData;
        this.txtColor = txtColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_questions_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PageDataList item = questionsData.get(position);

        holder.tvQuestion.setText(item.getQuestion());

        // The listener is removed while the stored rating is shown, so binding never writes a
        // rating back; any later change, by touch or by setRating, is stored on this item.
        holder.ratingBar.setOnRatingBarChangeListener(null);
        holder.ratingBar.setRating(item.getRating());
        holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                item.setRating(Math.round(rating));
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionsData.size();
    }

    /**
     * The questions rated so far (rating above 0), in list order; empty when none is rated.
     */
    public List<PageDataList> getQuestionsDataList() {
        List<PageDataList> rated = new ArrayList<>();
        for (PageDataList item : questionsData) {
            if (item.getRating() > 0)
                rated.add(item);
        }
        return rated;
    }

    /**
     * Colours are applied once per inflated row; non-empty values must be parseable by
     * Color.parseColor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestion;
        RatingBar ratingBar;

        public ViewHolder(View view) {
            super(view);

            tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);

            tvQuestion.setTypeface(Utils.getFont(context, "regular"));
            if (!TextUtils.isEmpty(txtColor))
                tvQuestion.setTextColor(Color.parseColor(txtColor));
        }
    }
}

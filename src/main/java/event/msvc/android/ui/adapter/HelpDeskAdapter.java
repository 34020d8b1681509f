/*
 * Shows a help-desk conversation in a RecyclerView, one row per AnswerData entry, as either a
 * question or an admin reply. The entry's isAnswer value drives both the view type and the
 * binding: 0 means a question row and any other value an answer row. Because getItemViewType and
 * onBindViewHolder test the same value, the casts in onBindViewHolder match the holder that
 * onCreateViewHolder built. Answer text starts with a bold "Admin: " label, and both kinds of row
 * show the entry's time.
 */
package event.msvc.android.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import event.msvc.android.R;
import event.msvc.android.responsemodel.answer.AnswerData;
import event.msvc.android.responsemodel.chat.Chat;

import java.util.List;

public class HelpDeskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ME = 1;
    private static final int VIEW_TYPE_OTHER = 2;
    private Context mContext;
    private List<AnswerData> mChats;

    public HelpDeskAdapter(List<AnswerData> chats, Context context) {
        mChats = chats;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two view types from getItemViewType reach here; any other value falls through
        // to the default and returns null.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case VIEW_TYPE_ME:
                view = inflater.inflate(R.layout.question_list, parent, false);
                viewHolder = new QuestionViewHolder(view);
                break;

            case VIEW_TYPE_OTHER:
                view = inflater.inflate(R.layout.answer_list, parent, false);
                viewHolder = new AnswerViewHolder(view);
                break;

            default:
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Must use the same test as getItemViewType, or a holder would be cast to the other holder
        // class and throw.
        if(mChats.get(position).getIsAnswer() == 0){
            configureQuestionViewHolder((QuestionViewHolder) holder, position);
        }else {
            configureAnswerViewHolder((AnswerViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no positions.
        if (mChats != null) {
            return mChats.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Questions use VIEW_TYPE_ME, answers VIEW_TYPE_OTHER

        if (mChats.get(position).getIsAnswer() == 0)
            return VIEW_TYPE_ME;
        else
            return VIEW_TYPE_OTHER;
    }

    public void add(Chat chat){

    }

    private void configureQuestionViewHolder(QuestionViewHolder questionviewHolder, int position) {
        questionviewHolder.tvQuestion.setText(mChats.get(position).getQuestion());
        questionviewHolder.tvTime.setText(mChats.get(position).getTime());
    }

    private void configureAnswerViewHolder(AnswerViewHolder answerviewHolder, int position) {

        String name = "Admin: ";
        SpannableString adminName = new SpannableString(name);
        // The bold span covers exactly the seven characters of the label. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps the reply appended after it from taking on the bold style.
        adminName.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        answerviewHolder.tvAnswer.setText(new SpannableStringBuilder(adminName).append(String.valueOf(mChats.get(position).getReply())));
        answerviewHolder.tvTime.setText(mChats.get(position).getTime());
    }

    /**
     * Returns the English ordinal suffix of a day number: 1 gives "st", 2 "nd", 3 "rd", 4 "th", 21
     * "st" and 22 "nd". The 11 to 13 check runs before the last-digit switch, so 11, 12 and 13
     * give "th" rather than "st", "nd" and "rd".
     */
    String getDayOfMonthSuffix(final int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * The holders only look up the message and time views; the configure methods set the text.
     * Both holders use the same view ids, each in its own layout.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {

        private TextView tvQuestion;
        private TextView tvTime;

        public QuestionViewHolder(View v) {
            super(v);
            tvQuestion = (TextView) v.findViewById(R.id.text_view_chat_message);
            tvTime = (TextView) v.findViewById(R.id.time);
        }
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAnswer;
        private TextView tvTime;

        public AnswerViewHolder(View v) {
            super(v);
            tvAnswer = (TextView) v.findViewById(R.id.text_view_chat_message);
            tvTime = (TextView) v.findViewById(R.id.time);
        }
    }
}

/*
 * Binds the FeedbackActivity layout's views into the activity's fields and routes the back,
 * notification, submit and home clicks to its handler methods. The constructor resolves each
 * required id in one pass and throws on the first missing or mistyped view. unbind reverses this
 * by nulling the thirteen fields and detaching the four listeners, and may run only once.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Each of these four fields holds a clickable view only so unbind can remove its listener
     * later.
     */
    private View view2131230863;

    private View view2131230879;

    private View view2131230873;

    private View view2131231024;

    /**
     * Uses the window's decor view as the search root, so setContentView must have run first;
     * FeedbackActivity calls ButterKnife.bind right after it.
     */
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
        // For views that are both fields and click targets, one lookup serves both: the raw view
        // is cast for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
        target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        view2131230879 = view;
        // The debouncing listener drops a quick repeat tap that arrives before the first click has
        // been handled, so onClickNotification is not called twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotification();
            }
        });
        target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        // linear_layout is checked as a RelativeLayout, matching the field's declared type; a
        // layout that gives this id another view class fails at bind time.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
        target.etOpenFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback_open, "field 'etOpenFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'btnSubmit' and method 'onClickSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.submit, "field 'btnSubmit'", Button.class);
        view2131231024 = view;
        // Debouncing keeps a quick double tap from calling onClickSubmit twice before the first
        // click is handled; a later tap while the request is still running goes through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        // iv_home is bound only for its click, with no field, so unbind has only its listener to
        // clear.
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClickHome'");
        view2131230873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above rather than repeat
        // the cleanup.
        this.target = null;

        target.toolbar = null;
        target.rlCommon = null;
        target.ivBack = null;
        target.ivNotification = null;
        target.tvSubHeading = null;
        target.tvTitle1 = null;
        target.tvTitle = null;
        target.ivBackground = null;
        target.listView = null;
        target.linearLayout = null;
        target.progressBar = null;
        target.etOpenFeedback = null;
        target.btnSubmit = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the views
        // stop referencing the activity.
        view2131230863.setOnClickListener(null);
        view2131230863 = null;
        view2131230879.setOnClickListener(null);
        view2131230879 = null;
        view2131231024.setOnClickListener(null);
        view2131231024 = null;
        view2131230873.setOnClickListener(null);
        view2131230873 = null;
    }
}

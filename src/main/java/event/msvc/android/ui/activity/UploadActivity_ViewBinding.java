/*
 * Connects an UploadActivity to its layout. Views are found by id under a root, cast to the
 * declared widget types and written into the activity's fields. Four debounced click listeners are
 * attached that call onClickNotification, onClickLogout, uploadClick and onClickHome. unbind nulls
 * the fields and removes the listeners. It throws if run a second time, because the first run
 * clears target.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

public class UploadActivity_ViewBinding implements Unbinder {
    private UploadActivity target;

    /**
     * These are the views whose listeners unbind must remove. ivHomeView is held only here,
     * because the activity has no field for iv_home.
     */
    private View ivNotificationView;
    private View ivBackView;
    private View btnUploadView;
    private View ivHomeView;

    @UiThread
    public UploadActivity_ViewBinding(UploadActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's content
        // hierarchy can be reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadActivity_ViewBinding(final UploadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is absent or the view is not of the
        // given class, instead of leaving a null field.
        target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
        target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        ivNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotification();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogout();
            }
        });
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
        target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        // btn_upload is both a field and a click target. Its listener forwards to uploadClick,
        // which opens the picker dialog.
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'uploadClick'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", TextView.class);
        btnUploadView = view;
        // The debouncing listener ignores taps that arrive before the main thread has run again
        // after the first, so a quick double tap opens the picker dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
        // iv_home is bound for its click only. Its description names just the method, because no
        // field receives it.
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClickHome'");
        ivHomeView = view;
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
        UploadActivity target = this.target;
        // Guards against a double unbind. The first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCommon = null;
        target.ivNotification = null;
        target.toolbar = null;
        target.ivBack = null;
        target.tvTitle1 = null;
        target.tvTitle = null;
        target.tvSubHeading = null;
        target.ivBackground = null;
        target.tvLabel = null;
        target.btnUpload = null;
        target.progressBar = null;

        // Detaching the listeners stops these views from reaching the activity through the
        // captured target after unbinding.
        ivNotificationView.setOnClickListener(null);
        ivNotificationView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnUploadView.setOnClickListener(null);
        btnUploadView = null;
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;
    }
}

/*
 * Connects a TabsActivity to its inflated layout. The constructor looks up each view by id under a
 * root view, stores the typed views in the activity's fields, and attaches debounced click
 * listeners that call onClickNotification, onClickLogout and onClickHome. unbind reverses this by
 * nulling those fields and detaching the listeners. unbind depends on the constructor having run
 * first and may be called only once.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

public class TabsActivity_ViewBinding implements Unbinder {
    private TabsActivity target;

    /**
     * Kept so that unbind can detach the listeners. ivHomeView has no matching field on the
     * activity, so this reference is the only handle on that view.
     */
    private View ivNotificationView;
    private View ivBackView;
    private View ivHomeView;

    @UiThread
    public TabsActivity_ViewBinding(TabsActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TabsActivity_ViewBinding(final TabsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both. The library puts that text in its error when the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
        target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        ivNotificationView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the main thread has
        // run again after the first, so a quick double tap calls the activity method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotification();
            }
        });
        target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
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
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
        // iv_home is bound only for its click, so the target gets no field for it.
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
        TabsActivity target = this.target;
        // Clearing this.target before resetting the fields means a second call to unbind hits this
        // guard and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rlCommon = null;
        target.ivNotification = null;
        target.tvSubHeading = null;
        target.ivBack = null;
        target.tvTitle1 = null;
        target.tvTitle = null;
        target.ivBackground = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.progressBar = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity
        // from these views.
        ivNotificationView.setOnClickListener(null);
        ivNotificationView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;
    }
}

/*
 * Looks up the views of an ExhibitorDetailActivity layout, stores them in the activity's fields,
 * and wires the back and home icons to the activity's click methods. The constructor resolves
 * every id in one pass and throws on the first view that is missing or of the wrong class. unbind
 * later nulls each bound field and detaches the two listeners. It may run only once, and only
 * after the constructor.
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

import com.mikhaellopez.circularimageview.CircularImageView;

import event.msvc.android.R;

/**
 * Keeps the target and the two clickable views so that unbind can still reach them after the
 * activity's fields are gone.
 */
public class ExhibitorDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    private ExhibitorDetailActivity target;

    /**
     * Back icon view, kept only so unbind can remove its click listener; the field below plays the
     * same role for the home icon.
     */
    private View view2131230863;

    private View view2131230873;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window and the
     * content view must already be set or the required lookups fail.
     */
    @UiThread
    public ExhibitorDetailActivity_ViewBinding(ExhibitorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExhibitorDetailActivity_ViewBinding(final ExhibitorDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description in its message when the id is
        // absent from source or the view is not of the requested class, so a layout that drops one
        // of these ids breaks the screen at bind time.
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        // The back icon is both a field and a click target, so the raw view is fetched once, cast
        // for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230863 = view;
        // The debouncing listener drops a quick repeat tap that arrives before the first click has
        // been handled, so onClickLogout is not triggered twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClickHome'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        view2131230873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
        // rl_common, tv_title and tv_toolbar_text feed separate fields; tvTitle1 and tvTitle
        // differ only in the id they are read from.
        target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
        target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_attendees, "field 'ivImage'", CircularImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'tvDesignation'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.tvRequestMeeting = Utils.findRequiredViewAsType(source, R.id.tv_request_meeting, "field 'tvRequestMeeting'", TextView.class);
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        // These four are bound as plain View with no class check, so any view class under these
        // ids is accepted; view2 and view3 come from the ll_view and ll_view1 ids.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.ll_view, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.ll_view1, "field 'view3'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before any cleanup, so a second
        // unbind call hits the null check and throws instead of clearing twice.
        ExhibitorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer references its views; any code that reads
        // these fields later gets null.
        target.ivBackground = null;
        target.toolbar = null;
        target.ivBack = null;
        target.ivHome = null;
        target.rlCommon = null;
        target.tvTitle1 = null;
        target.tvTitle = null;
        target.tvSubHeading = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvCompany = null;
        target.tvDesignation = null;
        target.linearLayout = null;
        target.tvRequestMeeting = null;
        target.tvSendMessage = null;
        target.tvFollow = null;
        target.view = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        view2131230863.setOnClickListener(null);
        view2131230863 = null;
        view2131230873.setOnClickListener(null);
        view2131230873 = null;
    }
}

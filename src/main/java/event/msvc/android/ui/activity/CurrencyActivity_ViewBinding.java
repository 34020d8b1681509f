/*
 * Wires CurrencyActivity's view fields and click handlers to the inflated layout, and unbind
 * undoes that wiring. The constructor finds each view by id under a source root and stores it in
 * the matching package-visible field of the activity. For the seven clickable views it also keeps
 * the view in a field of its own and sets a listener that calls the activity's handler. unbind
 * clears the activity's fields, removes those seven listeners and drops the kept views, and it can
 * run only once.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

public class CurrencyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private CurrencyActivity target;

    /**
     * These fields are kept only so that unbind can remove the seven click listeners. There is one
     * field per clickable view, named as it stands.
     */
    private View view2131231026;
    private View view2131230879;
    private View view2131230791;
    private View view2131230792;
    private View view2131230793;
    private View view2131230863;
    private View view2131230873;

    @UiThread
    public CurrencyActivity_ViewBinding(CurrencyActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        // onCreate calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is found untyped, cast to the field's type,
        // stored in a kept field and then given its listener, in that order.
        View view;
        // findRequiredViewAsType throws when the id is not found under source or the view is not
        // of the given class. The quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230863 = view;
        // DebouncingOnClickListener runs doClick for the first click and ignores further clicks
        // until it re-enables on a later main-thread pass, so a quick double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener holds target through this anonymous class, which is why unbind
                // removes it.
                target.onClickLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
        target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        view2131230879 = view;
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
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClickHome'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        view2131230873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
        target.rlCurrency = Utils.findRequiredViewAsType(source, R.id.rl_currency, "field 'rlCurrency'", RelativeLayout.class);
        target.heading = Utils.findRequiredViewAsType(source, R.id.title, "field 'heading'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.country, "field 'tvCountry' and method 'onClickCountry'");
        target.tvCountry = Utils.castView(view, R.id.country, "field 'tvCountry'", TextView.class);
        view2131230791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.country1, "field 'tvCountry1' and method 'onClickCountry1'");
        target.tvCountry1 = Utils.castView(view, R.id.country1, "field 'tvCountry1'", TextView.class);
        view2131230792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCountry1();
            }
        });
        view = Utils.findRequiredView(source, R.id.country2, "field 'tvCountry2' and method 'onClickCountry2'");
        target.tvCountry2 = Utils.castView(view, R.id.country2, "field 'tvCountry2'", TextView.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCountry2();
            }
        });
        target.tvCurrentCountry = Utils.findRequiredViewAsType(source, R.id.tv_current_country, "field 'tvCurrentCountry'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switch_t, "field 'switchImage' and method 'onClickSwitch'");
        target.switchImage = Utils.castView(view, R.id.switch_t, "field 'switchImage'", ImageView.class);
        view2131231026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitch();
            }
        });
        // progressBar must be bound by the time onCreate calls getPageData, which shows it right
        // away.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyActivity target = this.target;
        // Nulling this.target before the rest of the work makes a second call throw
        // IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every view bound above, the non-clickable ones
        // included.
        target.toolbar = null;
        target.rlCommon = null;
        target.ivBack = null;
        target.ivNotification = null;
        target.tvSubHeading = null;
        target.tvTitle1 = null;
        target.tvTitle = null;
        target.ivBackground = null;
        target.ivHome = null;
        target.rlCurrency = null;
        target.heading = null;
        target.amount = null;
        target.selectTv = null;
        target.tvCountry = null;
        target.tvCountry1 = null;
        target.tvCountry2 = null;
        target.tvCurrentCountry = null;
        target.tvResult = null;
        target.switchImage = null;
        target.progressBar = null;

        // Each listener holds the activity, so it is detached from its view before the kept field
        // is cleared.
        view2131230863.setOnClickListener(null);
        view2131230863 = null;
        view2131230879.setOnClickListener(null);
        view2131230879 = null;
        view2131230873.setOnClickListener(null);
        view2131230873 = null;
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131230792.setOnClickListener(null);
        view2131230792 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
        view2131231026.setOnClickListener(null);
        view2131231026 = null;
    }
}

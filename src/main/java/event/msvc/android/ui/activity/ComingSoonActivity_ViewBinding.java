/*
 * Binds a ComingSoonActivity's @BindView fields and @OnClick methods, and clears them again in
 * unbind. The constructor finds each required view under a root view and casts it into the
 * matching field. The home, back and notification views get debounced listeners that call
 * onClickHome, onClickLogout and onClickNotification, which go home, finish the screen, or open
 * the first notification. Each of those three views is kept so unbind can detach its listener
 * after nulling every bound field. unbind is single-use: the target reference is nulled first, and
 * a second call throws.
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

public class ComingSoonActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ComingSoonActivity target;

  private View view2131230873;

  private View view2131230863;

  private View view2131230879;

  @UiThread
  public ComingSoonActivity_ViewBinding(ComingSoonActivity target) {
    // Uses the window's decor view, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComingSoonActivity_ViewBinding(final ComingSoonActivity target, View source) {
    this.target = target;

    View view;
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'iv_background'", ImageView.class);
    // Found as a plain View so the same object serves both as the ivHome field and as the click
    // source for onClickHome.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClickHome'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mainLayout'", RelativeLayout.class);
    // This click finishes the activity, even though the method is named onClickLogout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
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
    // tvTitle1 takes the tv_title view while tvTitle takes tv_toolbar_text, which is the view the
    // activity sets the header text on.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
    target.tvComingSoon = Utils.findRequiredViewAsType(source, R.id.tv_coming_soon, "field 'tvComingSoon'", TextView.class);
    // Every lookup is required, so the layout must contain each of these ids or construction
    // throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComingSoonActivity target = this.target;
    // Throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_background = null;
    target.ivHome = null;
    target.mainLayout = null;
    target.ivBack = null;
    target.toolbar = null;
    target.rlCommon = null;
    target.ivNotification = null;
    target.tvSubHeading = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.tvComingSoon = null;
    target.progressBar = null;

    // Detaching the listeners stops clicks from reaching the activity once its fields are null.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}

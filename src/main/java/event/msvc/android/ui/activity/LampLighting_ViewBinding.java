/*
 * Binds LampLighting's fields to its layout and wires four click targets: notification, back, the
 * background image and home. Each target gets a debounced listener that calls the activity method
 * of the same purpose. Those views are kept in private fields so that unbind, which may run only
 * once, can detach the listeners after nulling the activity's fields.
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

public class LampLighting_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared by unbind, and null marks bindings already released.
   */
  private LampLighting target;

  /**
   * These four view fields exist only so that unbind can remove the click listeners.
   */
  private View view2131230879;

  private View view2131230863;

  private View view2131230763;

  private View view2131230873;

  @UiThread
  public LampLighting_ViewBinding(LampLighting target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampLighting_ViewBinding(final LampLighting target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    // One lookup serves both the field and the listener. The description names both in case the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
    // The background image is both a field and a click target, so the same view is cast for
    // ivBackground and given the onClickBg listener.
    view = Utils.findRequiredView(source, R.id.bg_image, "field 'ivBackground' and method 'onClickBg'");
    target.ivBackground = Utils.castView(view, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    // iv_home has no field in LampLighting. It is looked up only to attach onClickHome, and the
    // only reference to it is kept in view2131230873.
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
    LampLighting target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlCommon = null;
    target.ivNotification = null;
    target.ivBack = null;
    target.tvSubHeading = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.ivBackground = null;
    target.ivLight = null;
    target.progressBar = null;

    // The listeners capture the target, so they are detached to stop the views keeping the
    // activity reachable.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}

/*
 * Wires CheckInActivity's annotated fields and click handlers to views found under a given root,
 * and undoes that on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each required lookup throws with the field or method named in its message when the id
 * is missing or the view has the wrong type, so layout changes must keep every id used here. The
 * four clickable views are kept in fields only so unbind can detach their listeners.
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

public class CheckInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as spent.
   */
  private CheckInActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View viewc3b, viewc33, view2b2, viewc3f;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    // Looked up once and then cast, because the same view feeds both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    viewc3b = view;
    // ButterKnife's debouncing listener drops clicks arriving in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewc33 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickLogout();
      }
    });
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_name, "field 'tvButton' and method 'onClickBtn'");
    target.tvButton = Utils.castView(view, R.id.btn_name, "field 'tvButton'", TextView.class);
    view2b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickBtn();
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    // Bound only for its click handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClickHome'");
    viewc3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onClickHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlCommon = null;
    target.ivNotification = null;
    target.ivBack = null;
    target.tvSubHeading = null;
    target.ivBackground = null;
    target.progressBar = null;
    target.tvButton = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.tvSuccess = null;

    // Removing the listeners drops the views' references to the activity along with the fields.
    viewc3b.setOnClickListener(null);
    viewc3b = null;
    viewc33.setOnClickListener(null);
    viewc33 = null;
    view2b2.setOnClickListener(null);
    view2b2 = null;
    viewc3f.setOnClickListener(null);
    viewc3f = null;
  }
}

/*
 * Connects NotificationActivity to its layout by looking up each view by id under a source view,
 * checking its type and storing it in the activity's field. The back and home icons get click
 * listeners that call onClickLogout and onClickHome. The home icon is bound only for its click and
 * has no field. unbind nulls every field, then detaches both listeners through the references kept
 * here, and throws if called a second time.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Kept here because the activity has no field for the home icon, and its back icon field is
   * nulled before the listeners are removed.
   */
  private View ivBackClickView;
  private View ivHomeClickView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // The decor view is the window root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    // Only a listener is attached here; a missing id still fails with an error naming onClickHome.
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClickHome'");
    ivHomeClickView = view;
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
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.rlCommon = null;
    target.ivNotification = null;
    target.ivBack = null;
    target.tvSubHeading = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.ivBackground = null;
    target.listView = null;
    target.tvError = null;
    target.progressBar = null;

    // Listeners are removed last, so the views stop calling into the released activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivHomeClickView.setOnClickListener(null);
    ivHomeClickView = null;
  }
}

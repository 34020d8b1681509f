/*
 * Connects SpeakerDetailsActivity's annotated fields to views under a source view, and forwards
 * taps on the notification, back, label and home views to its handlers. The four clickable views
 * are stored so unbind can remove their listeners after nulling the fields. A second unbind
 * throws.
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

public class SpeakerDetailsActivity_ViewBinding implements Unbinder {
  private SpeakerDetailsActivity target;

  /**
   * These four fields each hold one clickable view found in the constructor: back, notification,
   * label and home, in declaration order.
   */
  private View view2131230863;

  private View view2131230879;

  private View view2131231075;

  private View view2131230873;

  @UiThread
  public SpeakerDetailsActivity_ViewBinding(SpeakerDetailsActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakerDetailsActivity_ViewBinding(final SpeakerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // The lookup throws, naming both the field and the method, if iv_notification is missing;
    // castView separately checks the type.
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
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
    target.tvPlaceHolder = Utils.findRequiredViewAsType(source, R.id.placeHolderText, "field 'tvPlaceHolder'", TextView.class);
    // The label is both a bound field and a click target. Its listener calls onClickLabel, which
    // opens the web view with the speaker's button URL.
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onClickLabel'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLabel();
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUser'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // Home has no field in the activity; the view is kept only so unbind can drop its listener.
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClickHome'");
    view2131230873 = view;
    // A tap that arrives before the main thread re-enables clicks after the previous tap is
    // ignored, so rapid repeats reach onClickHome once.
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
    SpeakerDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the cleanup makes a repeated unbind throw instead of touching fields
    // that are already cleared.
    this.target = null;

    target.rlCommon = null;
    target.toolbar = null;
    target.ivNotification = null;
    target.ivBack = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.tvPlaceHolder = null;
    target.tvLabel = null;
    target.ivUser = null;
    target.ivBackground = null;
    target.tvDescription = null;

    // Dropping the listeners releases their captured reference to the activity. This relies on the
    // constructor having set all four view fields, which it does on every successful run.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}

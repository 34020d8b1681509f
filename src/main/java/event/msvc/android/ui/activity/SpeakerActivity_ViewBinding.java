/*
 * Connects SpeakerActivity's annotated fields to views under a source view, and routes taps on the
 * back, notification and home views to its handler methods. Each clickable view is kept in a field
 * so unbind can detach its listener. unbind nulls every bound field and throws if called a second
 * time.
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

public class SpeakerActivity_ViewBinding implements Unbinder {
  private SpeakerActivity target;

  /**
   * Holds the home view, which has no field in the activity and is kept only so its listener can
   * be removed.
   */
  private View view2131230873;

  /**
   * Back view, kept so unbind can detach its listener.
   */
  private View view2131230863;

  /**
   * Notification view, kept so unbind can detach its listener.
   */
  private View view2131230879;

  @UiThread
  public SpeakerActivity_ViewBinding(SpeakerActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakerActivity_ViewBinding(final SpeakerActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    // A clickable view is found once as a plain View, so the same reference serves the typed
    // field, the saved listener field and the click wiring.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230863 = view;
    // A tap that arrives before the main thread re-enables clicks after the previous tap is
    // ignored, so rapid repeats reach onClickLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.lvSpeaker = Utils.findRequiredViewAsType(source, R.id.speaker_list, "field 'lvSpeaker'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    // iv_home must exist in the layout although the activity has no field for it; only its click
    // is bound.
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
    SpeakerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call throw instead of repeating the cleanup.
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.rlCommon = null;
    target.ivBack = null;
    target.ivNotification = null;
    target.tvSubHeading = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.lvSpeaker = null;
    target.progressBar = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}

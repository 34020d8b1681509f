/*
 * Wires NotificationDetailsActivity's view fields and click handlers to views found by id under a
 * root view, and undoes that wiring in unbind. The constructor looks up each required view through
 * ButterKnife's Utils and casts it to the field's type. For five clickable views it installs a
 * DebouncingOnClickListener that forwards to a method on the activity. Those five views are kept
 * in this object's fields so that unbind can detach their listeners. unbind works once per
 * binding: it clears the target reference first, so a second call throws IllegalStateException.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;

import event.msvc.android.R;

public class NotificationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private NotificationDetailsActivity target;

  /**
   * The clickable views are kept only so unbind can remove the listeners the constructor installed
   * on them.
   */
  private View view7f08011a;

  private View view7f080153;

  private View view7f080195;

  private View view7f08014b;

  private View view7f080144;

  @UiThread
  public NotificationDetailsActivity_ViewBinding(NotificationDetailsActivity target) {
    // Uses the window's decor view as the root, so every id lookup below searches the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationDetailsActivity_ViewBinding(final NotificationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, with the
    // description string naming the field. A layout change that drops an id therefore fails at
    // bind time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'tvNotificationTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // A view that is both a field and a click target is found once. It is cast for the field and
    // then reused for the listener, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.notification, "field 'ivImage' and method 'onClickNotification'");
    target.ivImage = Utils.castView(view, R.id.notification, "field 'ivImage'", ImageView.class);
    view7f08011a = view;
    // The listener calls the captured constructor parameter, not this.target, so it would keep
    // reaching the activity after unbind clears the field. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_bg, "field 'rlVideo' and method 'onClickVideo'");
    target.rlVideo = Utils.castView(view, R.id.rl_video_bg, "field 'rlVideo'", RelativeLayout.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_with_video, "field 'webView'", WebView.class);
    target.rlZoomView = Utils.findRequiredViewAsType(source, R.id.rl_zoom_view, "field 'rlZoomView'", RelativeLayout.class);
    target.zvImage = Utils.findRequiredViewAsType(source, R.id.zv_image, "field 'zvImage'", ZoomageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClickCancel'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    // Back and home are click targets only and have no activity field, so the retained view is the
    // only way unbind can reach them. The back button forwards to onClickLogout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickLogout'");
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClickHome'");
    view7f080144 = view;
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
    // Reads and clears the target before touching anything else, so a repeated call fails fast
    // instead of nulling fields twice.
    NotificationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlCommon = null;
    target.ivNotification = null;
    target.tvSubHeading = null;
    target.tvTitle = null;
    target.ivBackground = null;
    target.tvNotificationTitle = null;
    target.tvDescription = null;
    target.ivImage = null;
    target.rlVideo = null;
    target.webView = null;
    target.rlZoomView = null;
    target.zvImage = null;
    target.ivCancel = null;
    target.progressBar = null;

    // Detaching matters because each anonymous listener holds the activity. Leaving a listener
    // attached would keep the activity reachable from its view.
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
  }
}

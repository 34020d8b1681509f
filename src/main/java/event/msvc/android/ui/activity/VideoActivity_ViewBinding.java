/*
 * Connects VideoActivity's spinner, cancel button and video view to the layout by id, and forwards
 * cancel taps to onCancelActionClick through a debouncing listener. unbind nulls the fields and
 * detaches that listener, and it may run only once.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View cancelActionView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onCancelActionClick'");
    target.cancelAction = Utils.castView(view, R.id.cancel_action, "field 'cancelAction'", ImageView.class);
    // The view is kept so unbind can remove its listener.
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelActionClick();
      }
    });
    target.vWelcome = Utils.findRequiredViewAsType(source, R.id.vv_welcome, "field 'vWelcome'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.cancelAction = null;
    target.vWelcome = null;

    // Removing the listener drops the view's reference back to the activity.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}

/*
 * Wires SelectEventActivity's title text, list, main layout and progress overlay to views found
 * under a source view, and clears them again. The one-argument constructor searches under the
 * window's decor view. unbind may run at most once, since a second call throws.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import event.msvc.android.R;

public class SelectEventActivity_ViewBinding implements Unbinder {
  private SelectEventActivity target;

  @UiThread
  public SelectEventActivity_ViewBinding(SelectEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEventActivity_ViewBinding(SelectEventActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. The
    // progress field is a RelativeLayout, not a progress widget.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEventActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.listView = null;
    target.mainLayout = null;
    target.progressBar = null;
  }
}

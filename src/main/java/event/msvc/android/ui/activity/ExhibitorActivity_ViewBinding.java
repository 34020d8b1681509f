/*
 * Binds ExhibitorActivity's view fields and its two click handlers to views looked up in a source
 * view, and detaches them again in unbind. Each lookup uses ButterKnife's required-view helpers,
 * which throw if an id is missing or the view has the wrong type; the message names the field
 * involved. The back and home views are also kept in fields so that unbind can remove their
 * listeners.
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

public class ExhibitorActivity_ViewBinding implements Unbinder {
  private ExhibitorActivity target;

  private View view2131230863;

  private View view2131230873;

  @UiThread
  public ExhibitorActivity_ViewBinding(ExhibitorActivity target) {
    // Searches the window's decor view, so it only finds the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorActivity_ViewBinding(final ExhibitorActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // A single lookup serves both the field and the click method, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    view2131230863 = view;
    // The debouncing listener filters out rapid repeated taps before forwarding the click to
    // onClickLogout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClickHome'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    // Kept for the same reason as the back view: unbind removes its listener.
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHome();
      }
    });
    // The remaining lookups are field-only and carry no click handling.
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
    target.lvAttendees = Utils.findRequiredViewAsType(source, R.id.lv_attendees, "field 'lvAttendees'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorActivity target = this.target;
    // unbind works only once, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding view references after unbinding.
    target.ivBackground = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivHome = null;
    target.rlCommon = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.tvSubHeading = null;
    target.lvAttendees = null;
    target.progressBar = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}

/*
 * Connects a HomeActivity to the views of its layout and later releases them. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument constructor looks
 * up each required view by id, casts it to the field's type and stores it in the activity. For
 * five image views it also installs a debounced click listener that calls the matching activity
 * method. Those five views are kept in private fields so that unbind can remove their listeners,
 * and unbind may run only once per instance.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and cleared by unbind, which treats null as
   * the sign that the bindings were already released.
   */
  private HomeActivity target;

  /**
   * Holds the notification icon only so that unbind can detach its click listener. The four view
   * fields below do the same for the back icon and the three buttons.
   */
  private View view2131230879;

  private View view2131230863;

  private View view2131230865;

  private View view2131230867;

  private View view2131230866;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegates with the decor view as root, so every lookup searches the whole window hierarchy.
    // The activity's content view must already be set, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing this description, when the id is absent, so a layout missing
    // any of these views stops binding at that step. The view found here is reused for both the
    // field and its listener.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view2131230879 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's handling
    // has finished, so a quick double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvToolbarText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvToolbarText'", TextView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mainLayout'", RelativeLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    target.rlSlider = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlSlider'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The three buttons follow the same steps as notification and back: find, cast, remember for
    // unbind, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_one, "field 'ibBtnOne' and method 'onClickBtnOne'");
    target.ibBtnOne = Utils.castView(view, R.id.iv_btn_one, "field 'ibBtnOne'", ImageView.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_two, "field 'ibBtnTwo' and method 'onClickBtnTwo'");
    target.ibBtnTwo = Utils.castView(view, R.id.iv_btn_two, "field 'ibBtnTwo'", ImageView.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_three, "field 'ibBtnThree' and method 'onClickBtnThree'");
    target.ibBtnThree = Utils.castView(view, R.id.iv_btn_three, "field 'ibBtnThree'", ImageView.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnThree();
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.ivBend = Utils.findRequiredViewAsType(source, R.id.iv_bend, "field 'ivBend'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind call fail the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.ivNotification = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivHome = null;
    target.tvToolbarText = null;
    target.rlCommon = null;
    target.gridView = null;
    target.mainLayout = null;
    target.ivBackground = null;
    target.rlSlider = null;
    target.viewPager = null;
    target.listView = null;
    target.indicator = null;
    target.ibBtnOne = null;
    target.ibBtnTwo = null;
    target.ibBtnThree = null;
    target.llBtn = null;
    target.ivBend = null;
    target.progressBar = null;

    // Each listener holds the final target reference, so a listener left in place would keep the
    // activity reachable through its views.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
  }
}

/*
 * Wires AlbumActivity's fields to views found by id in its layout, attaches click listeners that
 * call onClickHome, onClickLogout and onClickNotification, and later tears this down. The
 * one-argument constructor searches from the window's decor view. unbind nulls every field and
 * detaches every listener, and may be called only once per binding.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

import me.relex.circleindicator.CircleIndicator;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after the
   * target's fields have been nulled.
   */
  private View view2131230873;

  private View view2131230863;

  private View view2131230879;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing from the
    // layout or the view has another type, so the layout must contain every id used here.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    // Clickable views are found as plain views first so the same object can be cast into the field
    // and also given its listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClickHome'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view2131230873 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not call onClickHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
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
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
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
    // tvTitle1 and tvTitle come from different ids, tv_title and tv_toolbar_text, and
    // AlbumActivity styles only tvTitle.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call fail the check above.
    this.target = null;

    target.ivBackground = null;
    target.ivHome = null;
    target.ivBack = null;
    target.progressBar = null;
    target.toolbar = null;
    target.rlCommon = null;
    target.ivNotification = null;
    target.tvSubHeading = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.cardView = null;
    target.viewPager = null;
    target.indicator = null;
    target.gridView = null;

    // The saved view references are the only handle left to these views here, since the target's
    // fields were already nulled above.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}

/*
 * Binds a CommonActivity's view fields and click handlers, and clears them again in unbind. The
 * constructor looks up every view under a root view and casts it to the field's type: headers, web
 * views, list and grid views, image and zoomable-image views, a view pager with its circle
 * indicator, and their containers. Four views also get debounced listeners that call back into the
 * activity: home, back, notification, and the video background that triggers playVideo. Each of
 * those four is kept so unbind can remove its listener after nulling the bound fields. Since all
 * lookups are required, the activity's layout must contain every id, even sections a given page
 * never shows.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;

import event.msvc.android.R;

import me.relex.circleindicator.CircleIndicator;

public class CommonActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CommonActivity target;

  /**
   * This field and the next three each keep one clickable view, so unbind can detach exactly the
   * listeners set in the constructor.
   */
  private View view2131230873;

  private View view2131230863;

  private View view2131230879;

  private View view2131230974;

  @UiThread
  public CommonActivity_ViewBinding(CommonActivity target) {
    // Uses the window's decor view as the root, so it must be called after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonActivity_ViewBinding(final CommonActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent or the
    // view's type does not match.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    // Looked up once as a plain View so the same instance becomes ivHome and carries the listener
    // for onClickHome.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClickHome'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    // The back view's listener calls onClickLogout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLogout'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // The notification view's listener calls onClickNotification.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    // tvTitle1 is bound to tv_title and tvTitle to tv_toolbar_text, so these field names do not
    // follow the ids.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'tvTitle'", TextView.class);
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
    // From here on, most views come in pairs of a container layout and the content view inside it,
    // such as rlDocs with weDocs and rlSlider with viewPager.
    target.rlTxtBtn = Utils.findRequiredViewAsType(source, R.id.rl_text_button, "field 'rlTxtBtn'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rlDocs = Utils.findRequiredViewAsType(source, R.id.rl_docs, "field 'rlDocs'", RelativeLayout.class);
    target.weDocs = Utils.findRequiredViewAsType(source, R.id.wv_docs, "field 'weDocs'", WebView.class);
    target.lvBtn = Utils.findRequiredViewAsType(source, R.id.lv_button, "field 'lvBtn'", ListView.class);
    target.rlZoomImg = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlZoomImg'", RelativeLayout.class);
    // wvSeatNo, like webView, weDocs and wvWithVideo, is a separate WebView; each is looked up on
    // its own.
    target.wvSeatNo = Utils.findRequiredViewAsType(source, R.id.wv_seat_layout, "field 'wvSeatNo'", WebView.class);
    // The ZoomageView field is filled the same way as the standard widgets; the cast only checks
    // the view's runtime type.
    target.zvImg = Utils.findRequiredViewAsType(source, R.id.zv_image, "field 'zvImg'", ZoomageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlVideoTxt = Utils.findRequiredViewAsType(source, R.id.rl_video_text, "field 'rlVideoTxt'", RelativeLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    // The only click target outside the toolbar: tapping the video background container calls
    // playVideo, not the thumbnail or play icon inside it.
    view = Utils.findRequiredView(source, R.id.rl_video_bg, "field 'rlVideoBg' and method 'playVideo'");
    target.rlVideoBg = Utils.castView(view, R.id.rl_video_bg, "field 'rlVideoBg'", RelativeLayout.class);
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.wvWithVideo = Utils.findRequiredViewAsType(source, R.id.wv_with_video, "field 'wvWithVideo'", WebView.class);
    target.rlImageButton = Utils.findRequiredViewAsType(source, R.id.rl_image_button, "field 'rlImageButton'", RelativeLayout.class);
    target.lvImgBtn = Utils.findRequiredViewAsType(source, R.id.lv_img_btn, "field 'lvImgBtn'", ListView.class);
    target.rlImageButtonL = Utils.findRequiredViewAsType(source, R.id.rl_image_button_l, "field 'rlImageButtonL'", RelativeLayout.class);
    target.lvImgBtnL = Utils.findRequiredViewAsType(source, R.id.lv_img_btn_l, "field 'lvImgBtnL'", ListView.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.lvButtons = Utils.findRequiredViewAsType(source, R.id.lv_buttons, "field 'lvButtons'", ListView.class);
    target.rlVerButton = Utils.findRequiredViewAsType(source, R.id.rl_ver_button, "field 'rlVerButton'", RelativeLayout.class);
    // verButton is the GridView with id grid_view, despite its name.
    target.verButton = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'verButton'", GridView.class);
    target.rlSlider = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlSlider'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The indicator is only bound here; linking it to the view pager is left to the activity.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, and every field set in the constructor
    // is cleared.
    target.ivBackground = null;
    target.ivHome = null;
    target.ivBack = null;
    target.toolbar = null;
    target.ivNotification = null;
    target.rlCommon = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.tvSubHeading = null;
    target.rlTxtBtn = null;
    target.webView = null;
    target.rlDocs = null;
    target.weDocs = null;
    target.lvBtn = null;
    target.rlZoomImg = null;
    target.wvSeatNo = null;
    target.zvImg = null;
    target.ivImage = null;
    target.rlVideoTxt = null;
    target.ivThumbnail = null;
    target.rlVideoBg = null;
    target.ivPlay = null;
    target.wvWithVideo = null;
    target.rlImageButton = null;
    target.lvImgBtn = null;
    target.rlImageButtonL = null;
    target.lvImgBtnL = null;
    target.rlButton = null;
    target.lvButtons = null;
    target.rlVerButton = null;
    target.verButton = null;
    target.rlSlider = null;
    target.viewPager = null;
    target.indicator = null;
    target.progressBar = null;

    // All four kept views lose their listeners, including the video background, so none can call
    // into the activity after unbinding.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}

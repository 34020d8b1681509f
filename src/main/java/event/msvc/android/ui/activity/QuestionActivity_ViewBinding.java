/*
 * Connects QuestionActivity's view fields to the views of its layout, routes clicks from five
 * views to its handler methods, and undoes both in unbind. The constructor looks each view up by
 * id in the source view and throws if one is absent or of the wrong type. It then assigns each
 * view to the activity's field and keeps every clickable one in a private field so its listener
 * can later be removed. Click listeners extend DebouncingOnClickListener, which ignores rapid
 * repeat clicks.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is how a second unbind is detected.
   */
  private QuestionActivity target;

  /**
   * The five clickable views, held only so unbind can detach their listeners.
   */
  private View view2131230863;

  private View view2131230771;

  private View view2131230873;

  private View view2131230879;

  private View view2131230820;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    // The description passed here names both the field and the click method, so an error message
    // points at both if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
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
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_sub_heading, "field 'tvSubHeading'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'ivBackground'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_category, "field 'etCategory' and method 'onClickCategory'");
    target.etCategory = Utils.castView(view, R.id.et_category, "field 'etCategory'", EditText.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory();
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBar'", RelativeLayout.class);
    // The home icon has no matching field in the activity; it is bound only for its click handler.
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
    QuestionActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbind.
    target.rlCommon = null;
    target.ivNotification = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.tvSubHeading = null;
    target.ivBackground = null;
    target.tvDescription = null;
    target.tvCategory = null;
    target.etCategory = null;
    target.etQuestion = null;
    target.btnSubmit = null;
    target.progressBar = null;

    // Each listener is removed before the held view is released, so later clicks can no longer
    // reach the activity.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}

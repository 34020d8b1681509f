/*
 * Binds OtpActivity's annotated fields to views found by id under a root view. Clicks on the
 * resend text go to onClickResend and clicks on the Continue button go to onClickContinue. Those
 * two clickable views are kept in fields so that unbind can remove their listeners after it nulls
 * the activity's fields.
 */
package event.msvc.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import event.msvc.android.R;
import event.msvc.android.customview.PinEntryEditText;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  private View view7f080088;

  private View view7f0800cd;

  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target) {
    // The decor view makes every lookup search the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    // back_arrow is bound only as a field; no click listener is attached to it here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'ivBack'", ImageView.class);
    target.otp_desc_tv = Utils.findRequiredViewAsType(source, R.id.tv_otp_desc, "field 'otp_desc_tv'", TextView.class);
    target.otp_details_tv = Utils.findRequiredViewAsType(source, R.id.tv_otp, "field 'otp_details_tv'", TextView.class);
    target.valid_tv = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'valid_tv'", TextView.class);
    // The resend text is found once, cast to TextView for new_code_tv and reused as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_new_code, "field 'new_code_tv' and method 'onClickResend'");
    target.new_code_tv = Utils.castView(view, R.id.tv_new_code, "field 'new_code_tv'", TextView.class);
    view7f080088 = view;
    // The listener calls the captured constructor parameter, so it still reaches the activity
    // after this.target is cleared; that is why unbind removes it. Debouncing drops rapid repeat
    // taps, so a double tap does not send two resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", PinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
    target.progressBackground = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBackground'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.otp_desc_tv = null;
    target.otp_details_tv = null;
    target.valid_tv = null;
    target.new_code_tv = null;
    target.otpView = null;
    target.btnContinue = null;
    target.progressBackground = null;
    target.mainLayout = null;

    // Removing both listeners releases the activity reference that each listener holds.
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
  }
}

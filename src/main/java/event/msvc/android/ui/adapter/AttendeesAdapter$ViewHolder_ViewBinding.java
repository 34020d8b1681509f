/*
 * Connects the fields of an AttendeesAdapter row holder to the views of its row, and releases them
 * again. The constructor looks up each view by id inside the row and assigns it to the holder.
 * unbind then clears the link and every field, and it may run only once per binding.
 */
package event.msvc.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import event.msvc.android.R;

public class AttendeesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendeesAdapter.ViewHolder target;

  @UiThread
  public AttendeesAdapter$ViewHolder_ViewBinding(AttendeesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it throw, with the
    // quoted field name in the message.
    target.ivAttendees = Utils.findRequiredViewAsType(source, R.id.iv_attendees, "field 'ivAttendees'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'tvDesignation'", TextView.class);
    target.tvStall = Utils.findRequiredViewAsType(source, R.id.tv_stall, "field 'tvStall'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendeesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields, so a second unbind call fails the check above instead
    // of clearing again.
    this.target = null;

    target.ivAttendees = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvDesignation = null;
    target.tvStall = null;
    target.cardView = null;
  }
}

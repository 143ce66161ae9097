/*
 * Looks up the contact row's name and number text views and its checkbox in the inflated layout,
 * stores them on the holder, and routes checkbox clicks to onCheckedChanged. unbind reverses this
 * and can succeed only once: it clears the holder reference at its end, so a second call throws.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SmsInviteContactViewHolder_ViewBinding<T extends SmsInviteContactViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener from the checkbox.
   */
  private View checkboxView;

  @UiThread
  public SmsInviteContactViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.sms_invite_listitem_name, "field 'mNameTextView'", TextView.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.sms_invite_listitem_number, "field 'mNumberTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.sms_invite_listitem_check, "field 'mCheckbox' and method 'onCheckedChanged'");
    target.mCheckbox = Utils.castView(view, R.id.sms_invite_listitem_check, "field 'mCheckbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new SmsInviteContactViewHolder_ViewBinding$1(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so a null here marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTextView = null;
    target.mNumberTextView = null;
    target.mCheckbox = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;

    this.target = null;
  }
}

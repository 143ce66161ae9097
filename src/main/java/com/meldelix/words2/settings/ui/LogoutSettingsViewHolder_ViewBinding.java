/*
 * Fills the logout holder's text and layout fields from the row view and sends the layout's clicks
 * to onLogoutClick; unbind clears the fields and removes that listener.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LogoutSettingsViewHolder_ViewBinding
  implements Unbinder
{
  private LogoutSettingsViewHolder target;
  private View layoutView;

  public LogoutSettingsViewHolder_ViewBinding(LogoutSettingsViewHolder target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
    target.mLogoutText = Utils.findRequiredViewAsType(source, R.id.account_logout, "field 'mLogoutText'", TextView.class);
    View layout = Utils.findRequiredView(source, R.id.logout_layout, "field 'mLinearLayout' and method 'onLogoutClick'");
    target.mLinearLayout = Utils.castView(layout, R.id.logout_layout, "field 'mLinearLayout'", LinearLayout.class);
    // Kept only so unbind can remove the listener.
    this.layoutView = layout;
    layout.setOnClickListener(new LogoutSettingsViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind()
  {
    LogoutSettingsViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mLogoutText = null;
    target.mLinearLayout = null;
    this.layoutView.setOnClickListener(null);
    this.layoutView = null;
  }
}

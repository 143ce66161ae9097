/*
 * Click listener that the contact row binding attaches to the checkbox. Each click that the
 * debouncing base class lets through calls the holder's onCheckedChanged, and the view argument is
 * ignored.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SmsInviteContactViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final SmsInviteContactViewHolder_ViewBinding binding;
  final SmsInviteContactViewHolder target;

  SmsInviteContactViewHolder_ViewBinding$1(SmsInviteContactViewHolder_ViewBinding binding, SmsInviteContactViewHolder smsInviteContactViewHolder) {
    this.binding = binding;
    this.target = smsInviteContactViewHolder;
  }

  @Override
  public final void doClick(View p0) {
    target.onCheckedChanged();
  }
}

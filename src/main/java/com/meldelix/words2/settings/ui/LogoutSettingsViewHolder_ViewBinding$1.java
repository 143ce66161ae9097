/*
 * Click listener on the logout layout. ButterKnife's DebouncingOnClickListener drops repeat clicks
 * in quick succession, and each click it accepts calls the holder's onLogoutClick.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LogoutSettingsViewHolder_ViewBinding$1
  extends DebouncingOnClickListener
{
  final LogoutSettingsViewHolder_ViewBinding binding;
  final LogoutSettingsViewHolder holder;

  LogoutSettingsViewHolder_ViewBinding$1(LogoutSettingsViewHolder_ViewBinding binding, LogoutSettingsViewHolder holder)
  {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public final void doClick(View view)
  {
    this.holder.onLogoutClick();
  }
}

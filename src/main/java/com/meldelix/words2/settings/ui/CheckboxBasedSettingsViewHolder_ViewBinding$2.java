/*
 * Click listener set on the checkbox. ButterKnife's DebouncingOnClickListener drops repeat clicks
 * that come in quick succession, and each click it accepts calls the holder's onCheckBoxClicked.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CheckboxBasedSettingsViewHolder_ViewBinding$2
  extends DebouncingOnClickListener
{
  final CheckboxBasedSettingsViewHolder_ViewBinding binding;
  final CheckboxBasedSettingsViewHolder holder;

  CheckboxBasedSettingsViewHolder_ViewBinding$2(CheckboxBasedSettingsViewHolder_ViewBinding binding, CheckboxBasedSettingsViewHolder holder)
  {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public final void doClick(View view)
  {
    this.holder.onCheckBoxClicked();
  }
}

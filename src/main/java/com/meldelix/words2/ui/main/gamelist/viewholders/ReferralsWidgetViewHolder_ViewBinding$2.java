/*
 * Click listener that the referrals binding attaches to the cell's click container. Each click
 * that the debouncing base class lets through calls the holder's onContainerClicked, and the view
 * argument is dropped.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReferralsWidgetViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
  final ReferralsWidgetViewHolder_ViewBinding binding;
  final ReferralsWidgetViewHolder target;

  ReferralsWidgetViewHolder_ViewBinding$2(ReferralsWidgetViewHolder_ViewBinding binding, ReferralsWidgetViewHolder referralsWidgetViewHolder) {
    this.binding = binding;
    this.target = referralsWidgetViewHolder;
  }

  @Override
  public final void doClick(View p0) {
    target.onContainerClicked();
  }
}

/*
 * Click listener that the referrals binding attaches to the call-to-action button. Each click that
 * the debouncing base class lets through is passed, with the clicked view, to the holder's
 * onCTAClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReferralsWidgetViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final ReferralsWidgetViewHolder_ViewBinding binding;
  final ReferralsWidgetViewHolder target;

  ReferralsWidgetViewHolder_ViewBinding$1(ReferralsWidgetViewHolder_ViewBinding binding, ReferralsWidgetViewHolder referralsWidgetViewHolder) {
    this.binding = binding;
    this.target = referralsWidgetViewHolder;
  }

  @Override
  public final void doClick(View p0) {
    target.onCTAClicked(p0);
  }
}

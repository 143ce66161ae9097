/*
 * Click listener for the share text: after the debouncing base class filters rapid repeat taps,
 * each accepted tap calls the fragment's onShareTextClicked.
 */
package com.meldelix.words2.ui.referrals;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W2ReferralsFragment_ViewBinding$5 extends DebouncingOnClickListener {
  final W2ReferralsFragment_ViewBinding binding;
  final W2ReferralsFragment target;

  W2ReferralsFragment_ViewBinding$5(W2ReferralsFragment_ViewBinding binding, W2ReferralsFragment target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public final void doClick(View view) {
    this.target.onShareTextClicked();
  }
}

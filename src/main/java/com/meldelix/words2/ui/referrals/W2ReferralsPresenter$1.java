/*
 * Result callback for the learn-more confirmation dialog; onComplete ignores its result, so
 * closing that dialog triggers no further presenter action.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

final class W2ReferralsPresenter$1 implements DialogMvpPresenter.DialogResultCallback<Object> {
  final W2ReferralsPresenter presenter;

  W2ReferralsPresenter$1(W2ReferralsPresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public final void onComplete(Object result) {}
}

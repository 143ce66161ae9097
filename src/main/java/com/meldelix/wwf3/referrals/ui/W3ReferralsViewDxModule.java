/*
 * Supplies the per-fragment bindings for the referrals screen from the fragment passed to its
 * constructor: the view itself, its hosting activity, and the W3 presenter exposed as the base
 * presenter type.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;

import dagger.Provides;

@dagger.Module
public class W3ReferralsViewDxModule {
  private W2ReferralsView view;

  public W3ReferralsViewDxModule(W2ReferralsView view) {
    this.view = view;
  }

  @Provides
  @PerFragment
  public W2ReferralsView provideView() {
    return view;
  }

  @Provides
  @PerFragment
  Words2UXBaseActivity provideActivity() {
    // The cast throws ClassCastException for any other activity type. A null activity passes the
    // cast and is then rejected by the factory's null check.
    return (Words2UXBaseActivity) view.getActivity();
  }

  @Provides
  @PerFragment
  W2ReferralsViewPresenter provideReferralsViewPresenter(W3ReferralsPresenter presenter) {
    return presenter;
  }
}

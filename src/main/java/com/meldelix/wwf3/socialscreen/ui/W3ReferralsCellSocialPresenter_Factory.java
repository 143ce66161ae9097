/*
 * Lets Dagger create W3ReferralsCellSocialPresenter objects. Each one is built with the
 * W2ReferralsManager that the stored provider yields at the moment get is called. create is a
 * static shortcut that wraps a provider in a new factory.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsCellSocialPresenter_Factory implements Factory<W3ReferralsCellSocialPresenter> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public W3ReferralsCellSocialPresenter_Factory(
      Provider<W2ReferralsManager> referralsManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public W3ReferralsCellSocialPresenter get() {
    return new W3ReferralsCellSocialPresenter(referralsManagerProvider.get());
  }

  public static Factory<W3ReferralsCellSocialPresenter> create(
      Provider<W2ReferralsManager> referralsManagerProvider) {
    return new W3ReferralsCellSocialPresenter_Factory(referralsManagerProvider);
  }
}

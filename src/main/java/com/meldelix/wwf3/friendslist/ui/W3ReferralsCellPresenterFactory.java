/*
 * Builds W3ReferralsCellPresenter instances from a user and a searching flag given on each call,
 * taking the referrals manager from an injected Provider.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3ReferralsCellPresenterFactory {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  @Inject
  public W3ReferralsCellPresenterFactory(Provider<W2ReferralsManager> referralsManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
  }

  public W3ReferralsCellPresenter create(User appUser, boolean searching) {
    // The provider is queried on each create call, not once in the constructor, so every presenter
    // gets whatever the provider yields at that moment.
    return new W3ReferralsCellPresenter(appUser, this.referralsManagerProvider.get(), searching);
  }
}

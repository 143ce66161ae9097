/*
 * Creates W2ReferralsSenderManager from a W2ReferralsManager provider and a PopupManager provider.
 * Each get() builds a new manager, and because the manager registers itself with PopupManager in
 * its constructor, each call also adds a registration.
 */
package com.meldelix.words2.referrals.domain;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReferralsSenderManager_Factory implements Factory<W2ReferralsSenderManager> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public W2ReferralsSenderManager_Factory(Provider<W2ReferralsManager> referralsManagerProvider, Provider<PopupManager> popupManagerProvider) {  
    this.referralsManagerProvider = referralsManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public W2ReferralsSenderManager get() {  
      return new W2ReferralsSenderManager(referralsManagerProvider.get(), popupManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is created or registered until get() runs.
   */
  public static Factory<W2ReferralsSenderManager> create(Provider<W2ReferralsManager> referralsManagerProvider, Provider<PopupManager> popupManagerProvider) {  
    return new W2ReferralsSenderManager_Factory(referralsManagerProvider, popupManagerProvider);
  }
}

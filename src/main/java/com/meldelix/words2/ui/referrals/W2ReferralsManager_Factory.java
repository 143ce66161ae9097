/*
 * Dagger factory singleton with no dependencies: get builds a fresh W2ReferralsManager on every
 * call, and create returns the shared instance.
 */
package com.meldelix.words2.ui.referrals;

import dagger.internal.Factory;

public enum W2ReferralsManager_Factory implements Factory<W2ReferralsManager> {
  INSTANCE;

  @Override
  public final W2ReferralsManager get() {
    return new W2ReferralsManager();
  }

  public static Factory<W2ReferralsManager> create() {
    return INSTANCE;
  }
}

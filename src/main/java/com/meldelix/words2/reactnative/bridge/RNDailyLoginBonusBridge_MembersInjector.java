/*
 * Writes the single mBridge field of an RNDailyLoginBonusBridge. The Provider given to create is
 * stored, and each injectMembers call takes a new get() from it and assigns it through
 * injectMBridge. The static setter also lets the field be set directly without a Provider.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.dailyloginbonus.domain.W2DailyLoginBonusRNBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDailyLoginBonusBridge_MembersInjector implements MembersInjector<RNDailyLoginBonusBridge> {
  private final Provider<W2DailyLoginBonusRNBridge> bridgeProvider;

  public RNDailyLoginBonusBridge_MembersInjector(Provider<W2DailyLoginBonusRNBridge> bridgeProvider) {
    this.bridgeProvider = bridgeProvider;
  }

  public static MembersInjector<RNDailyLoginBonusBridge> create(
      Provider<W2DailyLoginBonusRNBridge> bridgeProvider) {
    return new RNDailyLoginBonusBridge_MembersInjector(bridgeProvider);
  }

  @Override
  public void injectMembers(RNDailyLoginBonusBridge instance) {
    injectMBridge(instance, bridgeProvider.get());
  }

  public static void injectMBridge(RNDailyLoginBonusBridge instance,
      W2DailyLoginBonusRNBridge mBridge) {
    instance.mBridge = mBridge;
  }
}

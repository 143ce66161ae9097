/*
 * Dagger factory that builds a new W3CoopProtocol on each get() call, taking one instance from
 * each of its three providers. The static create method only wraps the providers, and nothing is
 * resolved until get() runs.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.coop.data.CoopUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CoopProtocol_Factory implements Factory<W3CoopProtocol> {
  /**
   * The providers are stored, not resolved, so each dependency is fetched again on every get().
   */
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNPartyBridge.IDelegate> partyBridgeDelegateProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  public W3CoopProtocol_Factory(
      Provider<RNHelper> rnHelperProvider,
      Provider<RNPartyBridge.IDelegate> partyBridgeDelegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.partyBridgeDelegateProvider = partyBridgeDelegateProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public final W3CoopProtocol get() {
    // The arguments must follow the constructor's order: helper, bridge delegate, then utilities.
    return new W3CoopProtocol(
        rnHelperProvider.get(), partyBridgeDelegateProvider.get(), coopUtilsProvider.get());
  }

  public static Factory<W3CoopProtocol> create(
      Provider<RNHelper> rnHelperProvider,
      Provider<RNPartyBridge.IDelegate> partyBridgeDelegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    return new W3CoopProtocol_Factory(rnHelperProvider, partyBridgeDelegateProvider, coopUtilsProvider);
  }
}

/*
 * Dagger factory for the module's co-op protocol binding. Each get() resolves the helper, bridge
 * delegate and utilities from their providers, in that order. It hands them to the module's
 * provide method and checks that the result is not null. Unlike W3CoopProtocol_Factory, it goes
 * through a module instance, which must be supplied to create.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.coop.data.CoopUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3ProtocolDxModule_ProvideW3ProtocolFactory implements Factory<CoopProtocol> {
  /**
   * Kept so that each get() can call its provide method.
   */
  private final W3ProtocolDxModule module;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNPartyBridge.IDelegate> partyBridgeDelegateProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  public W3ProtocolDxModule_ProvideW3ProtocolFactory(
      W3ProtocolDxModule module,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNPartyBridge.IDelegate> partyBridgeDelegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    this.module = module;
    this.rnHelperProvider = rnHelperProvider;
    this.partyBridgeDelegateProvider = partyBridgeDelegateProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public final CoopProtocol get() {
    // A null from the module method throws a NullPointerException with the message below, because
    // the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideW3Protocol(
            rnHelperProvider.get(),
                partyBridgeDelegateProvider.get(),
            coopUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoopProtocol> create(
      W3ProtocolDxModule module,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNPartyBridge.IDelegate> partyBridgeDelegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    return new W3ProtocolDxModule_ProvideW3ProtocolFactory(
        module, rnHelperProvider, partyBridgeDelegateProvider, coopUtilsProvider);
  }
}

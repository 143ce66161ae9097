/*
 * Builds W3PartyBridgeDelegate objects for Dagger. get() runs the no-argument constructor, which
 * itself triggers W3ComponentProvider injection, and then sets gameCenter and rnHelper again from
 * the two stored providers.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3PartyBridgeDelegate_Factory implements Factory<W3PartyBridgeDelegate> {
  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public W3PartyBridgeDelegate_Factory(
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W3PartyBridgeDelegate get() {
    // At this point the constructor has already run its own injection through W3ComponentProvider.
    W3PartyBridgeDelegate instance = newW3PartyBridgeDelegate();
    W3PartyBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    // The provider values replace whatever the constructor injected.
    W3PartyBridgeDelegate_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    return instance;
  }

  public static Factory<W3PartyBridgeDelegate> create(Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new W3PartyBridgeDelegate_Factory(gameCenterProvider, rnHelperProvider);
  }

  public static W3PartyBridgeDelegate newW3PartyBridgeDelegate() {
    return new W3PartyBridgeDelegate();
  }
}

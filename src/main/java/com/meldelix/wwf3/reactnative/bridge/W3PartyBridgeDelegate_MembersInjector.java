/*
 * Sets gameCenter and rnHelper on an existing W3PartyBridgeDelegate. injectMembers fetches each
 * value from its provider and passes it to the static setters, which W3PartyBridgeDelegate_Factory
 * also uses.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3PartyBridgeDelegate_MembersInjector implements MembersInjector<W3PartyBridgeDelegate> {
  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public W3PartyBridgeDelegate_MembersInjector(
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Overwrites both fields, including any values the constructor's W3ComponentProvider injection
   * stored; with a null instance, writing gameCenter throws NullPointerException.
   */
  @Override
  public void injectMembers(W3PartyBridgeDelegate instance) {
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  public static MembersInjector<W3PartyBridgeDelegate> create(
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new W3PartyBridgeDelegate_MembersInjector(gameCenterProvider, rnHelperProvider);
  }

  /**
   * A single unchecked assignment; a null value is stored as is.
   */
  public static void injectMGameCenter(W3PartyBridgeDelegate instance,
      GameCenter gameCenter) {
    instance.gameCenter = gameCenter;
  }

  public static void injectMRNHelper(W3PartyBridgeDelegate instance,
      RNHelper rnHelper) {
    instance.rnHelper = rnHelper;
  }
}

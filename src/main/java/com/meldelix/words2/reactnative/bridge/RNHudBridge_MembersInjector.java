/*
 * Sets the hudBridge field of an RNHudBridge: injectMembers takes a value from the stored Provider
 * on each call and writes it through injectHudBridge, which can also be called on its own. The
 * field is package-private, which is why this class shares the bridge's package.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.hud.domain.W2HudBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNHudBridge_MembersInjector implements MembersInjector<RNHudBridge> {
  private final Provider<W2HudBridge> hudBridgeProvider;

  public RNHudBridge_MembersInjector(Provider<W2HudBridge> hudBridgeProvider) {
    this.hudBridgeProvider = hudBridgeProvider;
  }

  public static MembersInjector<RNHudBridge> create(Provider<W2HudBridge> hudBridgeProvider) {
    return new RNHudBridge_MembersInjector(hudBridgeProvider);
  }

  @Override
  public void injectMembers(RNHudBridge instance) {
    injectHudBridge(instance, hudBridgeProvider.get());
  }

  public static void injectHudBridge(RNHudBridge instance, W2HudBridge hudBridge) {
    instance.hudBridge = hudBridge;
  }
}

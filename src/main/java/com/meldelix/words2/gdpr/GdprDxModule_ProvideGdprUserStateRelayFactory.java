/*
 * Dagger factory that hands out the GdprUserState relay from GdprDxModule; it keeps no instance of
 * its own, so each get() calls the module again.
 */
package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.gdpr.data.GdprUserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprDxModule_ProvideGdprUserStateRelayFactory implements Factory<Relay<GdprUserState, GdprUserState>> {
  private final GdprDxModule module;

  public GdprDxModule_ProvideGdprUserStateRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<GdprUserState, GdprUserState> get() {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideGdprUserStateRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<GdprUserState, GdprUserState>> create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprUserStateRelayFactory(module);
  }

  /**
   * Static route for callers that already hold the module; it skips the null check.
   */
  public static Relay<GdprUserState, GdprUserState> proxyProvideGdprUserStateRelay(GdprDxModule instance) {
    return instance.provideGdprUserStateRelay();
  }
}

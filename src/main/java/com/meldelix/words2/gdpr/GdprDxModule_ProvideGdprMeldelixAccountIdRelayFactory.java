/*
 * Dagger factory that hands out the account-id relay from a GdprDxModule instance, calling the
 * module method again on every get() call.
 */
package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory implements Factory<Relay<Long, Long>> {
  private final GdprDxModule module;

  public GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<Long, Long> get() {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(module.provideGdprMeldelixAccountIdRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<Long, Long>> create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory(module);
  }

  /**
   * Unlike get(), this calls the module directly with no null check.
   */
  public static Relay<Long, Long> proxyProvideGdprMeldelixAccountIdRelay(GdprDxModule instance) {
    return instance.provideGdprMeldelixAccountIdRelay();
  }
}

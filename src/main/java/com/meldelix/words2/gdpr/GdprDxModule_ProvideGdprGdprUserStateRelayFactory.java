package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.gdpr.data.GdprUserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprDxModule_ProvideGdprGdprUserStateRelayFactory implements Factory<Relay<GdprUserState, GdprUserState>> {
  private final GdprDxModule module;

  public GdprDxModule_ProvideGdprGdprUserStateRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<GdprUserState, GdprUserState> get() {
    return Preconditions.checkNotNull(module.provideGdprGdprUserStateRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<GdprUserState, GdprUserState>> create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprGdprUserStateRelayFactory(module);
  }

  public static Relay<GdprUserState, GdprUserState> proxyProvideGdprGdprUserStateRelay(GdprDxModule instance) {
    return instance.provideGdprGdprUserStateRelay();
  }
}

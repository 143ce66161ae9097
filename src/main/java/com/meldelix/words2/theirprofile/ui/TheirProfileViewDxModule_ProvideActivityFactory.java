/*
 * Dagger factory that supplies the hosting activity from the module and fails at once when there
 * is none.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link Words2UXBaseActivity}s.
 */
public final class TheirProfileViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideActivityFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // If the view has no activity yet, provideActivity returns null and this throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory for {@link Words2UXBaseActivity}s.
   */
  public static Factory<Words2UXBaseActivity> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link TheirProfileViewDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(TheirProfileViewDxModule instance) {
    // Unlike get, the proxy returns the module value directly with no null check.
    return instance.provideActivity();
  }
}

/*
 * Dagger factory that hands out the view stored in the module, so every get returns the same
 * object that was passed to the module's constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link TheirProfileView}s.
 */
public final class TheirProfileViewDxModule_ProvideTheirProfileViewFactory
    implements Factory<TheirProfileView> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideTheirProfileViewFactory(
      TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public TheirProfileView get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideTheirProfileView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory for {@link TheirProfileView}s.
   */
  public static Factory<TheirProfileView> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideTheirProfileViewFactory(module);
  }

  /** Proxies {@link TheirProfileViewDxModule#provideTheirProfileView()}. */
  public static TheirProfileView proxyProvideTheirProfileView(TheirProfileViewDxModule instance) {
    // The proxy skips that null check.
    return instance.provideTheirProfileView();
  }
}

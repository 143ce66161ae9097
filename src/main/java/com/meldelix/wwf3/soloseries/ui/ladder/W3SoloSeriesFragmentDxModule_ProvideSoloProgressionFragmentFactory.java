/*
 * A Dagger factory for the fragment binding. get() and the static proxy both return the instance
 * the module was built with, so every request yields that same fragment.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory implements Factory<W3SoloSeriesFragment> {
  private final W3SoloSeriesFragmentDxModule module;

  public W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory(W3SoloSeriesFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public W3SoloSeriesFragment get() {
    // The non-null check throws NullPointerException only if the module held null.
    return Preconditions.checkNotNull(module.provideSoloProgressionFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3SoloSeriesFragment> create(W3SoloSeriesFragmentDxModule module) {
    return new W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory(module);
  }

  /** Proxies {@link W3SoloSeriesFragmentDxModule#provideSoloProgressionFragment()}. */
  public static W3SoloSeriesFragment proxyProvideSoloProgressionFragment(
      W3SoloSeriesFragmentDxModule instance) {
    return instance.provideSoloProgressionFragment();
  }
}

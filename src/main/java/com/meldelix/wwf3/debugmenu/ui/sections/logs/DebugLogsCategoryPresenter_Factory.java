/*
 * Dagger factory for DebugLogsCategoryPresenter whose tag comes from a String provider. get()
 * reads the provider each call and builds a new presenter. The static methods build a factory or a
 * presenter directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLogsCategoryPresenter_Factory
    implements Factory<DebugLogsCategoryPresenter> {
  private final Provider<String> tagProvider;

  public DebugLogsCategoryPresenter_Factory(Provider<String> tagProvider) {
    this.tagProvider = tagProvider;
  }

  @Override
  public final DebugLogsCategoryPresenter get() {
    // Each call builds a new presenter with the tag the provider returns at that moment.
    return new DebugLogsCategoryPresenter(tagProvider.get());
  }

  public static Factory<DebugLogsCategoryPresenter> create(Provider<String> tagProvider) {
    return new DebugLogsCategoryPresenter_Factory(tagProvider);
  }

  /** Proxies to the constructor of {@link DebugLogsCategoryPresenter}. */
  public static DebugLogsCategoryPresenter newDebugLogsCategoryPresenter(String t) {
    return new DebugLogsCategoryPresenter(t);
  }
}

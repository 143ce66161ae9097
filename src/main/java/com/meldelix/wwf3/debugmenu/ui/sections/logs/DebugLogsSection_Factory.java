/*
 * Dagger factory for DebugLogsSection that keeps a provider of DebugLogsCategoryPresenterFactory.
 * get() builds a new section around whichever factory the provider returns. create() wraps a
 * provider, and the static method builds a section from a given factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLogsSection_Factory
    implements Factory<DebugLogsSection> {
  private final Provider<DebugLogsCategoryPresenterFactory> categoryPresenterFactoryProvider;

  public DebugLogsSection_Factory(
      Provider<DebugLogsCategoryPresenterFactory> categoryPresenterFactoryProvider) {
    this.categoryPresenterFactoryProvider = categoryPresenterFactoryProvider;
  }

  @Override
  public final DebugLogsSection get() {
    // Asks the provider on every call, so the provider's scoping decides whether the factory is
    // shared.
    return new DebugLogsSection(categoryPresenterFactoryProvider.get());
  }

  public static Factory<DebugLogsSection> create(
      Provider<DebugLogsCategoryPresenterFactory> categoryPresenterFactoryProvider) {
    return new DebugLogsSection_Factory(categoryPresenterFactoryProvider);
  }

  /** Proxies to the constructor of {@link DebugLogsSection}. */
  public static DebugLogsSection newDebugLogsSection(DebugLogsCategoryPresenterFactory factory) {
    return new DebugLogsSection(factory);
  }
}

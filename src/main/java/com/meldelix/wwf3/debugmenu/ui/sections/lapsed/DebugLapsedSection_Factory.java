/*
 * Dagger factory for DebugLapsedSection that keeps one provider for each of its two presenters.
 * get() asks each provider once and builds a fresh section from the results. create() wraps the
 * two providers in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLapsedSection_Factory
    implements Factory<DebugLapsedSection> {
  private final Provider<DebugForceLapsedPresenter> forcePresenterProvider;

  private final Provider<DebugTriggerUnlapsePresenter> triggerPresenterProvider;

  public DebugLapsedSection_Factory(
      Provider<DebugForceLapsedPresenter> forcePresenterProvider,
      Provider<DebugTriggerUnlapsePresenter> triggerPresenterProvider) {
    this.forcePresenterProvider = forcePresenterProvider;
    this.triggerPresenterProvider = triggerPresenterProvider;
  }

  @Override
  public final DebugLapsedSection get() {
    // Whether the presenters are new or shared depends on the scoping behind each provider, not on
    // this factory.
    return new DebugLapsedSection(forcePresenterProvider.get(), triggerPresenterProvider.get());
  }

  public static Factory<DebugLapsedSection> create(
      Provider<DebugForceLapsedPresenter> forcePresenterProvider,
      Provider<DebugTriggerUnlapsePresenter> triggerPresenterProvider) {
    return new DebugLapsedSection_Factory(forcePresenterProvider, triggerPresenterProvider);
  }

  /** Proxies to the constructor of {@link DebugLapsedSection}. */
  public static DebugLapsedSection newDebugLapsedSection(
      DebugForceLapsedPresenter forcePresenter, DebugTriggerUnlapsePresenter triggerPresenter) {
    // Skips the providers and uses the given presenter instances as they are.
    return new DebugLapsedSection(forcePresenter, triggerPresenter);
  }
}

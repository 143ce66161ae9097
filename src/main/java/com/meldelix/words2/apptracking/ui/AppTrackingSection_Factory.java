/*
 * Dagger factory for AppTrackingSection. get builds a new section from an AppTrackingManager and
 * an AppTrackingPresenter taken from the two providers, and create wraps those providers in a
 * factory.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.apptracking.domain.AppTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingSection_Factory implements Factory<AppTrackingSection> {
  private final Provider<AppTrackingManager> managerProvider;

  private final Provider<AppTrackingPresenter> presenterProvider;

  public AppTrackingSection_Factory(Provider<AppTrackingManager> managerProvider, Provider<AppTrackingPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AppTrackingSection get() {
    // Each section takes its presenter from the provider, so with an unscoped provider every
    // section holds its own presenter.
    return new AppTrackingSection(managerProvider.get(), presenterProvider.get());
  }

  public static Factory<AppTrackingSection> create(Provider<AppTrackingManager> managerProvider,
      Provider<AppTrackingPresenter> presenterProvider) {
    return new AppTrackingSection_Factory(managerProvider, presenterProvider);
  }
}

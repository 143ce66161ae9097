/*
 * Builds DebugExperimentCountPresenter instances through Dagger's Factory interface. get() asks
 * the manager provider for an EOSManager on every call and constructs a new presenter with it, so
 * each call yields a separate instance. create() wraps a provider, and
 * newDebugExperimentCountPresenter() builds a presenter directly from a manager already in hand.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentCountPresenter_Factory implements Factory<DebugExperimentCountPresenter> {
  private final Provider<EOSManager> managerProvider;

  public DebugExperimentCountPresenter_Factory(Provider<EOSManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final DebugExperimentCountPresenter get() {
    return new DebugExperimentCountPresenter(managerProvider.get());
  }

  public static Factory<DebugExperimentCountPresenter> create(
      Provider<EOSManager> managerProvider) {
    return new DebugExperimentCountPresenter_Factory(managerProvider);
  }

  public static DebugExperimentCountPresenter newDebugExperimentCountPresenter(EOSManager eosManager) {
    return new DebugExperimentCountPresenter(eosManager);
  }
}

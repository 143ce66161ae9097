/*
 * Builds DebugExperimentSection through Dagger's Factory interface from three providers. get()
 * resolves the count presenter, the details-presenter factory and the experiment manager, in that
 * order, on every call and constructs a new section with them. create() wraps the providers, and
 * newDebugExperimentSection() builds a section from instances already in hand. Whether sections
 * built by repeated calls share dependencies depends on what each provider returns.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentSection_Factory implements Factory<DebugExperimentSection> {
  /**
   * Each get() call takes one count presenter from this provider, and the section then keeps that
   * presenter for every setup.
   */
  private final Provider<DebugExperimentCountPresenter> countPresenterProvider;

  private final Provider<DebugExperimentDetailsPresenterFactory> detailsPresenterFactoryProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public DebugExperimentSection_Factory(
      Provider<DebugExperimentCountPresenter> countPresenterProvider,
      Provider<DebugExperimentDetailsPresenterFactory> detailsPresenterFactoryProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.countPresenterProvider = countPresenterProvider;
    this.detailsPresenterFactoryProvider = detailsPresenterFactoryProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final DebugExperimentSection get() {
    return new DebugExperimentSection(countPresenterProvider.get(), detailsPresenterFactoryProvider.get(), eosManagerProvider.get());
  }

  public static Factory<DebugExperimentSection> create(
      Provider<DebugExperimentCountPresenter> countPresenterProvider,
      Provider<DebugExperimentDetailsPresenterFactory> detailsPresenterFactoryProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new DebugExperimentSection_Factory(countPresenterProvider, detailsPresenterFactoryProvider, eosManagerProvider);
  }

  public static DebugExperimentSection newDebugExperimentSection(DebugExperimentCountPresenter countPresenter,
      DebugExperimentDetailsPresenterFactory detailsPresenterFactory, EOSManager eosManager) {
    return new DebugExperimentSection(countPresenter, detailsPresenterFactory, eosManager);
  }
}

/*
 * Builds DebugExperimentDetailsTextSection through Dagger's Factory interface. Each get() call
 * fetches an EOSManager from the provider and constructs a new section. The page data that the
 * section later reads is not set here.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentDetailsTextSection_Factory implements Factory<DebugExperimentDetailsTextSection> {
  private final Provider<EOSManager> eosManagerProvider;

  public DebugExperimentDetailsTextSection_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final DebugExperimentDetailsTextSection get() {
    return new DebugExperimentDetailsTextSection(eosManagerProvider.get());
  }

  public static Factory<DebugExperimentDetailsTextSection> create(
      Provider<EOSManager> eosManagerProvider) {
    return new DebugExperimentDetailsTextSection_Factory(eosManagerProvider);
  }
}

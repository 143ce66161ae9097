/*
 * Creates DebugTextPageSection instances for dependency injection from two Providers, one per text
 * page. get resolves both providers and builds a new section. create wraps the providers in a
 * factory, and newDebugTextPageSection builds a section directly from pages that are already
 * resolved.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() pulls a fresh instance from each provider on every call.
 */
public final class DebugTextPageSection_Factory implements Factory<DebugTextPageSection> {
  /**
   * Resolution waits until get runs, so the pages are not built when the factory is.
   */
  private final Provider<DebugAppTrackingTextSection> appTrackingTextSectionProvider;

  private final Provider<DebugExperimentDetailsTextSection> experimentDetailsTextSectionProvider;

  public DebugTextPageSection_Factory(
      Provider<DebugAppTrackingTextSection> appTrackingTextSectionProvider,
      Provider<DebugExperimentDetailsTextSection> experimentDetailsTextSectionProvider) {
    this.appTrackingTextSectionProvider = appTrackingTextSectionProvider;
    this.experimentDetailsTextSectionProvider = experimentDetailsTextSectionProvider;
  }

  /**
   * Each call returns a separate section with its own selection, so selecting a page in one
   * section leaves another section unchanged.
   */
  @Override
  public final DebugTextPageSection get() {
    return new DebugTextPageSection(appTrackingTextSectionProvider.get(), experimentDetailsTextSectionProvider.get());
  }

  public static Factory<DebugTextPageSection> create(
      Provider<DebugAppTrackingTextSection> appTrackingTextSectionProvider,
      Provider<DebugExperimentDetailsTextSection> experimentDetailsTextSectionProvider) {
    return new DebugTextPageSection_Factory(appTrackingTextSectionProvider, experimentDetailsTextSectionProvider);
  }

  /** Proxies to the constructor of {@link DebugTextPageSection}. */
  public static DebugTextPageSection newDebugTextPageSection(
      DebugAppTrackingTextSection appTrackingTextSection,
      DebugExperimentDetailsTextSection experimentDetailsTextSection) {
    // The section constructor is package-private; this public method lets code in other packages
    // build one.
    return new DebugTextPageSection(appTrackingTextSection, experimentDetailsTextSection);
  }
}

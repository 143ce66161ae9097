/*
 * Builds DebugExperimentDetailsPresenter through Dagger's Factory interface, taking both the
 * navigator and the page data from providers. get() resolves each provider on every call and
 * constructs a new presenter. create() wraps the two providers, and
 * newDebugExperimentDetailsPresenter() builds a presenter from values already in hand.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentDetailsPresenter_Factory implements Factory<DebugExperimentDetailsPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  /**
   * The experiment key comes from a provider here, whereas DebugExperimentDetailsPresenterFactory
   * receives the key as a create() argument.
   */
  private final Provider<String> pageDataProvider;

  public DebugExperimentDetailsPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider,
      Provider<String> pageDataProvider) {
    this.navigatorProvider = navigatorProvider;
    this.pageDataProvider = pageDataProvider;
  }

  @Override
  public final DebugExperimentDetailsPresenter get() {
    return new DebugExperimentDetailsPresenter(navigatorProvider.get(), pageDataProvider.get());
  }

  public static Factory<DebugExperimentDetailsPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider, Provider<String> pageDataProvider) {
    return new DebugExperimentDetailsPresenter_Factory(navigatorProvider, pageDataProvider);
  }

  public static DebugExperimentDetailsPresenter newDebugExperimentDetailsPresenter(DebugMenuNavigator navigator,
      String pageData) {
    return new DebugExperimentDetailsPresenter(navigator, pageData);
  }
}

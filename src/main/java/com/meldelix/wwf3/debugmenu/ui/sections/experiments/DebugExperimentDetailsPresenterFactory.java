/*
 * Creates DebugExperimentDetailsPresenter instances that need an experiment key known only at
 * runtime. Each create() call takes a navigator from the provider and pairs it with the key it is
 * given.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DebugExperimentDetailsPresenterFactory {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  @Inject
  public DebugExperimentDetailsPresenterFactory(
      Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * pageData is the optimization key. DebugExperimentSection calls this once per key, in sorted
   * order.
   */
  public final DebugExperimentDetailsPresenter create(String pageData) {
    return new DebugExperimentDetailsPresenter(navigatorProvider.get(), pageData);
  }
}

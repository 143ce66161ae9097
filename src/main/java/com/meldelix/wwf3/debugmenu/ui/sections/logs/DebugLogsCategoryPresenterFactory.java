/*
 * Injectable factory that turns a log category tag, known only at runtime, into a new
 * DebugLogsCategoryPresenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import javax.inject.Inject;

public final class DebugLogsCategoryPresenterFactory {
  @Inject
  public DebugLogsCategoryPresenterFactory() {}

  /**
   * Proxies to the constructor of {@link DebugLogsCategoryPresenter}.
   */
  public final DebugLogsCategoryPresenter create(String t) {
    return new DebugLogsCategoryPresenter(t);
  }
}

/*
 * Makes a DebugMenuTextViewPresenter for the given text and holds no state, so one injected
 * instance can serve any number of rows.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import javax.inject.Inject;

public final class DebugMenuTextViewPresenterFactory {
  @Inject
  public DebugMenuTextViewPresenterFactory() {
    
  }

  public final DebugMenuTextViewPresenter create(String text) {
    return new DebugMenuTextViewPresenter(text);
  }
}

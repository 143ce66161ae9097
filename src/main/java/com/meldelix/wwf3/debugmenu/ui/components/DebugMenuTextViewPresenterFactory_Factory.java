/*
 * Dagger factory for the stateless text-view presenter factory. create() always returns the same
 * shared INSTANCE, while get() builds a new DebugMenuTextViewPresenterFactory on each call.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;

public final class DebugMenuTextViewPresenterFactory_Factory implements Factory<DebugMenuTextViewPresenterFactory> {
  private static final DebugMenuTextViewPresenterFactory_Factory INSTANCE = new DebugMenuTextViewPresenterFactory_Factory();

  @Override
  public final DebugMenuTextViewPresenterFactory get() {
    return new DebugMenuTextViewPresenterFactory();
  }

  public static Factory<DebugMenuTextViewPresenterFactory> create() {
    return INSTANCE;
  }
}

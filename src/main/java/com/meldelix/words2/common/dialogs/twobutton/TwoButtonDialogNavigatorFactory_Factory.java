/*
 * Dagger factory for TwoButtonDialogNavigatorFactory. It needs no dependencies, so a single enum
 * constant serves all bindings, and each get returns a new object.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import dagger.internal.Factory;

public enum TwoButtonDialogNavigatorFactory_Factory implements Factory<TwoButtonDialogNavigatorFactory> {
  INSTANCE;

  @Override
  public TwoButtonDialogNavigatorFactory get() {
    return new TwoButtonDialogNavigatorFactory();
  }

  public static Factory<TwoButtonDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}

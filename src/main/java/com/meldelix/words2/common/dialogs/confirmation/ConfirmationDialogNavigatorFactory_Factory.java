/*
 * Dagger factory for ConfirmationDialogNavigatorFactory. It has no dependencies, so one enum
 * constant serves every binding, and each get builds a new factory object.
 */
package com.meldelix.words2.common.dialogs.confirmation;

import dagger.internal.Factory;

public enum ConfirmationDialogNavigatorFactory_Factory implements Factory<ConfirmationDialogNavigatorFactory> {
  INSTANCE;

  @Override
  public ConfirmationDialogNavigatorFactory get() {
    return new ConfirmationDialogNavigatorFactory();
  }

  public static Factory<ConfirmationDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory for UIStringFactory, which needs no dependencies.
 */
package com.meldelix.words2.base.uistring;

import dagger.internal.Factory;

public enum UIStringFactory_Factory implements Factory<UIStringFactory> {
  /**
   * The only factory instance; each get still builds a new UIStringFactory.
   */
  INSTANCE;

  @Override
  public UIStringFactory get() {
    return new UIStringFactory();
  }

  public static Factory<UIStringFactory> create() {
    return INSTANCE;
  }
}

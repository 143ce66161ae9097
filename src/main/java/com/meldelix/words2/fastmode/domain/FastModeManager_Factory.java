/*
 * Dagger factory for FastModeManager, which needs no dependencies. create hands back one shared
 * factory instance, while get and newFastModeManager each build a new manager on every call.
 */
package com.meldelix.words2.fastmode.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastModeManager_Factory implements Factory<FastModeManager> {
  private static final FastModeManager_Factory INSTANCE = new FastModeManager_Factory();

  public FastModeManager_Factory() {
  }

  @Override
  public FastModeManager get() {
    return new FastModeManager();
  }

  public static Factory<FastModeManager> create() {
    return INSTANCE;
  }

  public static FastModeManager newFastModeManager() {
    return new FastModeManager();
  }
}

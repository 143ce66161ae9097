/*
 * Dagger factory for ViewLifecycleRelay, which has no dependencies, so one enum constant serves
 * every caller.
 */
package com.meldelix.words2.base.fragmentmvp;

import dagger.internal.Factory;

public enum ViewLifecycleRelay_Factory implements Factory<ViewLifecycleRelay> {
  /**
   * The only instance; create returns it, and every get on it builds a new relay.
   */
  INSTANCE;

  @Override
  public ViewLifecycleRelay get() {
    return new ViewLifecycleRelay();
  }

  public static Factory<ViewLifecycleRelay> create() {
    return INSTANCE;
  }
}

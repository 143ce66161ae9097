/*
 * Stateless enum singleton factory: create always returns INSTANCE, yet get builds a new
 * NetworkLogManager on each call.
 */
package com.meldelix.words2.debuggingtools;

import dagger.internal.Factory;

public enum NetworkLogManager_Factory implements Factory<NetworkLogManager> {
  INSTANCE;

  @Override
  public NetworkLogManager get() {
    return new NetworkLogManager();
  }

  public static Factory<NetworkLogManager> create() {
    return INSTANCE;
  }
}

/*
 * Enum singleton factory, possible because AuthSessionManager takes no dependencies. Each get()
 * still builds a new instance.
 */
package com.meldelix.words2.analytics;

import dagger.internal.Factory;

public enum AuthSessionManager_Factory implements Factory<AuthSessionManager> {
  INSTANCE;

  @Override
  public AuthSessionManager get() {
    return new AuthSessionManager();
  }

  public static Factory<AuthSessionManager> create() {
    return INSTANCE;
  }
}

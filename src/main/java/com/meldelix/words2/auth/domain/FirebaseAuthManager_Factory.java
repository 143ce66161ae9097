/*
 * Supplies FirebaseAuthManager for Dagger: create() always returns one shared factory, while each
 * get() builds a new manager.
 */
package com.meldelix.words2.auth.domain;

import dagger.internal.Factory;

public final class FirebaseAuthManager_Factory implements Factory<FirebaseAuthManager> {
  private static FirebaseAuthManager_Factory instance = new FirebaseAuthManager_Factory();

  @Override
  public FirebaseAuthManager get() {
    return new FirebaseAuthManager();
  }

  public static Factory<FirebaseAuthManager> create() {
    return instance;
  }
}

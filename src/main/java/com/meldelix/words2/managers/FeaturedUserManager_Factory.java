/*
 * Dagger factory that returns a new FeaturedUserManager on each get, through a single enum
 * instance.
 */
package com.meldelix.words2.managers;

import dagger.internal.Factory;

public enum FeaturedUserManager_Factory implements Factory<FeaturedUserManager> {
  INSTANCE;

  @Override
  public FeaturedUserManager get() {
    return new FeaturedUserManager();
  }

  public static Factory<FeaturedUserManager> create() {
    return INSTANCE;
  }
}

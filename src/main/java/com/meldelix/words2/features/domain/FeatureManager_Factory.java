/*
 * Enum singleton Dagger factory: create returns INSTANCE, and each get builds a new
 * FeatureManager.
 */
package com.meldelix.words2.features.domain;

import dagger.internal.Factory;

public enum FeatureManager_Factory implements Factory<FeatureManager> {
  INSTANCE;

  @Override
  public FeatureManager get() {
    return new FeatureManager();
  }

  public static Factory<FeatureManager> create() {
    return INSTANCE;
  }
}

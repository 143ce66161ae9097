/*
 * Stateless Dagger Factory kept as a single enum constant. Each get() builds a new
 * Words2ZTrackHelper that has no dependencies.
 */
package com.meldelix.words2.analytics;

import dagger.internal.Factory;

public enum Words2ZTrackHelper_Factory implements Factory<Words2ZTrackHelper> {
  INSTANCE;

  @Override
  public Words2ZTrackHelper get() {
    return new Words2ZTrackHelper();
  }

  public static Factory<Words2ZTrackHelper> create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory that keeps one shared instance, built in a static initializer, which create
 * returns every time. Each get call still builds a new, independent bridge.
 */
package com.meldelix.words2.achievements.domain;

import dagger.internal.Factory;

public final class W2AchievementsRNBridge_Factory implements Factory<W2AchievementsRNBridge> {
  private static W2AchievementsRNBridge_Factory instance;

  static {
    instance = new W2AchievementsRNBridge_Factory();
  }

  @Override
  public W2AchievementsRNBridge get() {
    return new W2AchievementsRNBridge();
  }

  public static Factory<W2AchievementsRNBridge> create() {
    return instance;
  }

}

/*
 * Holds mutable debug switches that StreaksManager reads each time it builds StreakData: forcing
 * every streak visible, forcing or suppressing the expiring-soon flag, and replacing the streak
 * length. It is a singleton, so a setter call changes what every later build sees.
 */
package com.meldelix.wwf3.streaks.domain;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StreaksDebugConfig {
  private boolean showAllStreaks;
  private boolean showAllExpiringSoon;
  private boolean dontShowExpiringSoon;
  /**
   * Zero means "no override", because overrideStreakLength only tests for non-zero, so a length of
   * 0 cannot be forced.
   */
  private int streakLengthOverride;

  @Inject
  public StreaksDebugConfig() {
  }

  public void setShowAllStreaks(boolean showAllStreaks) {
    this.showAllStreaks = showAllStreaks;
  }

  public boolean showAllStreaks() {
    return this.showAllStreaks;
  }

  public void setShowAllExpiringSoon(boolean showAllExpiringSoon) {
    this.showAllExpiringSoon = showAllExpiringSoon;
  }

  public boolean showAllStreaksExpiringSoon() {
    return this.showAllExpiringSoon;
  }

  public void setDontShowExpiringSoon(boolean dontShowExpiringSoon) {
    this.dontShowExpiringSoon = dontShowExpiringSoon;
  }

  public boolean dontShowExpiringSoon() {
    return this.dontShowExpiringSoon;
  }

  public boolean overrideStreakLength() {
    return this.streakLengthOverride != 0;
  }

  public void setStreakLengthOverride(int streakLengthOverride) {
    this.streakLengthOverride = streakLengthOverride;
  }

  public int getStreakLengthOverride() {
    return this.streakLengthOverride;
  }

  /**
   * Restores the zero "no override" state.
   */
  public void resetStreakLengthOverride() {
    this.streakLengthOverride = 0;
  }
}

/*
 * Gives React Native a fixed answer for every achievements call. getVariables always resolves the
 * same three flags: achievements disabled, level display on and React Native off.
 * showBookDetailViewForLevel always resolves false. Every other method has an empty body, so
 * calling it has no effect and leaves no state behind.
 */
package com.meldelix.words2.achievements.domain;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import javax.inject.Inject;

public class W2AchievementsRNBridge {
  @Inject
  public W2AchievementsRNBridge() {
  }

  /**
   * Builds a new map on each call and reads no state, so every caller gets the same three values.
   */
  public void getVariables(Promise promise) {
    WritableNativeMap params = new WritableNativeMap();
    params.putBoolean("enabled", false);
    params.putBoolean("displayLevels", true);
    params.putBoolean("reactNativeEnabled", false);
    promise.resolve(params);
  }

  public void onFetchAchievementProgress(AchievementsResponse achievementsResponse) {

  }

  public void updateAchievementsListBadgeCount(int unseenCount) {

  }

  public void updateAchievementsMapBadgeCount(int unseenCount) {

  }

  /**
   * Resolves false for any level, including null, and never rejects the promise.
   */
  public void showBookDetailViewForLevel(Double level, Promise promise) {
    promise.resolve(false);
  }

  public void showTierBrowserForAchievementId(Double achievementID) {

  }

  public void toggleAchievementList() {

  }

  public void showAchievementList() {

  }

  public void showAchievementMap() {

  }

  public void toggleAchievementMap() {

  }

  public void showProfileCardsForUsers(ReadableArray users) {

  }
}

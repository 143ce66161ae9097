/*
 * Ties solo series notifications to the state manager: initialize() subscribes to state changes
 * and onLogout() drops that subscription. State changes stop at once unless notifications are on
 * in user preferences, the state is present and the notifications EOS master switch is on. Two
 * static helpers turn a level's server-time retry moment into a local alarm time.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Actions;

@Singleton
public class W3SoloSeriesNotificationsManager {
  @NonNull private final SoloSeriesStateManager stateManager;
  @NonNull private final Words2UserPreferences userPreferences;
  @NonNull private final W3SoloSeriesNotifsEOSConfig notifsEosConfig;
  @NonNull private RNSettingsManager rnSettingsManager;

  /**
   * Held only between initialize() and onLogout(); it is set to null after it is cancelled.
   */
  private Subscription stateSubscription;

  @Inject
  public W3SoloSeriesNotificationsManager(@NonNull SoloSeriesStateManager stateManager,
                                          @NonNull Words2UserPreferences userPreferences,
                                          @NonNull W3SoloSeriesNotifsEOSConfig notifsEosConfig,
                                          @NonNull RNSettingsManager rnSettingsManager) {

    this.stateManager = stateManager;
    this.userPreferences = userPreferences;
    this.notifsEosConfig = notifsEosConfig;
    this.rnSettingsManager = rnSettingsManager;
  }

  public void initialize() {
    // State changes arrive on the executor scheduler, and errors are dropped by an empty handler.
    stateSubscription = stateManager.getCurrentStateObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(this::onStateChanged, Actions.empty());
  }

  private void onStateChanged(@Nullable SoloSeriesState state) {
    if (!userPreferences.areNotificationsEnabled() || state == null || !notifsEosConfig.isMasterOn()
        || rnSettingsManager.optedIntoSoloChallengeNotifs()) {
      return;
    }
    // TODO: implement
  }

  public void onLogout() {
    if (stateSubscription != null) {
      stateSubscription.unsubscribe();
      stateSubscription = null;
    }
  }

  public static long getWaitTimeRemainingForLevel(@NonNull W3SoloSeriesLevelController level) {
    // The wait is never negative. For example, a next attempt 60,000 ms after the adjusted server
    // time gives 60,000, and one already past gives 0.
    return Math.max(0, level.getNextAttemptMillis()
        - W2ComponentProvider.get().provideServerTime().getClientServerAdjustedTime());
  }

  public static long getAlarmSchedulerTimeForLevel(@NonNull W3SoloSeriesLevelController level) {
    long waitMs = getWaitTimeRemainingForLevel(level);
    // The wait is measured against server-adjusted time, then moved onto the device clock.
    return getAlarmSchedulerTimeForLevel(waitMs);
  }

  public static long getAlarmSchedulerTimeForLevel(long waitMs) {
    // Adds the wait to the device's current time. For example, a wait of 60,000 ms at local time T
    // gives T + 60,000.
    return System.currentTimeMillis() + waitMs;
  }
}

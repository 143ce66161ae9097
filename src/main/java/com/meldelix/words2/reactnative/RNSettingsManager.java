/*
 * Keeps the user's sound, vibration and notification opt-in settings as boolean observables that
 * JS can read and change, each backed by a SharedPreferences key. The constructor injects its
 * dependencies, then builds every observable from the stored value, which defaults to true. It
 * attaches to each one an observer that writes new values back to the same preferences. Most keys
 * live in the user preferences; the fast play opt-in lives in the fast mode manager's preferences.
 * The getters and setters read from and write to the matching observable.
 */
package com.meldelix.words2.reactnative;

import android.content.SharedPreferences;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.reactnative.RNObservable.RNObserver;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RNSettingsManager {
  @Inject
  Words2Application application;

  @Inject
  Words2UserPreferences userPreferences;

  @Inject
  FastModeManager fastModeManager;

  // The following observers will update user preferences stored in shared prefs.
  private RNObservableBoolean gameSoundEnabled;
  private RNObservableBoolean notificationSoundEnabled;
  private RNObservableBoolean vibrationEnabled;
  private RNObservableBoolean wordOfTheDayNotifs;
  private RNObservableBoolean soloChallengeNotifs;
  private RNObservableBoolean moveNotifs;
  private RNObservableBoolean onlineFriendsNotifs;
  private RNObservableBoolean soloChallengeAutoStart;
  private RNObservableBoolean memoriesEnabled;
  private RNObservableBoolean chatNotifs;
  private RNObservableBoolean miscNotifs;
  private RNObservableBoolean fastPlayNotifs;

  // Prevent RNObserver from being GC'd
  List<RNObserver<Boolean>> observerList = new ArrayList<>();

  public boolean isGameSoundEnabled() {
    return gameSoundEnabled.get();
  }

  public void setGameSoundEnabled(boolean gameSoundEnabled) {
    // Calls the observable's set(value); in RNObservable this posts the update to the UI thread
    // and notifies JS rather than the preference observer.
    this.gameSoundEnabled.set(gameSoundEnabled);
  }

  public boolean isNotificationSoundEnabled() {
    return notificationSoundEnabled.get();
  }

  public void setNotificationSoundEnabled(boolean notificationSoundEnabled) {
    this.notificationSoundEnabled.set(notificationSoundEnabled);
  }

  public boolean isVibrationEnabled() {
    return vibrationEnabled.get();
  }

  public void setVibrationEnabled(boolean vibrationEnabled) {
    this.vibrationEnabled.set(vibrationEnabled);
  }

  public boolean optedIntoWordOfTheDayNotifs() {
    return wordOfTheDayNotifs.get();
  }

  public void setOptedIntoWordOfTheDayNotifs(boolean shouldOptIn) {
    this.wordOfTheDayNotifs.set(shouldOptIn);
  }

  public boolean optedIntoSoloChallengeNotifs() {
    return soloChallengeNotifs.get();
  }

  public void setOptedIntoSoloChallengeNotifs(boolean shouldOptIn) {
    soloChallengeNotifs.set(shouldOptIn);
  }

  public boolean optedIntoMoveNotifs() {
    return moveNotifs.get();
  }

  public void setOptedIntoMoveNotifs(boolean shouldOptIn) {
    moveNotifs.set(shouldOptIn);
  }

  public boolean optedIntoOnlineFriendsNotifs() {
    return onlineFriendsNotifs.get();
  }

  public void setOptedIntoOnlineFriendsNotifs(boolean shouldOptIn) {
    onlineFriendsNotifs.set(shouldOptIn);
  }

  public boolean optedIntoChatNotifs() { return chatNotifs.get(); }

  public boolean optedIntoFastPlayNotifs() {
    return fastPlayNotifs.get();
  }

  public void setOptedIntoFastPlayNotifs(boolean fastPlayNotifsEnabled) {
    fastPlayNotifs.set(fastPlayNotifsEnabled);
  }

  public boolean optedIntoMiscNotifs() {
    return miscNotifs.get();
  }

  @Inject
  public RNSettingsManager() {
    // Injection has to come first, because the createUserObservable calls below read
    // userPreferences and fastModeManager, which are null until injected.
    W2ComponentProvider.get().inject(this);

    gameSoundEnabled = createUserObservable("settings.soundEnabled", "SoundsEnabled");
    notificationSoundEnabled = createUserObservable("settings.notificationSoundEnabled",
        "NotificationSoundsEnabled");
    vibrationEnabled = createUserObservable("settings.vibrationEnabled",
        "NotificationVibrationEnabled");
    wordOfTheDayNotifs = createUserObservable("settings.wordOfTheDayNotifsOptIn",
        "WordOfTheDayEnabled");
    soloChallengeNotifs = createUserObservable("settings.soloChallengeNotifsOptIn",
        "SoloSeriesNotificationsEnabled");
    moveNotifs = createUserObservable("settings.moveNotifsOptIn", "MoveNotificationsEnabled");
    onlineFriendsNotifs = createUserObservable("settings.onlineFriendsNotifsOptIn",
        "OnlineFriendsNotificationsEnabled");
    soloChallengeAutoStart = createUserObservable("settings.soloChallengeAutoStartOptIn",
        "AutoStartEnabled");
    memoriesEnabled = createUserObservable("settings.memoriesOptIn", "MemoriesEnabled");
    chatNotifs = createUserObservable("settings.chatNotifsOptIn", "ChatNotificationsEnabled");
    miscNotifs = createUserObservable("settings.miscNotifsOptIn", "MiscNotificationsEnabled");
    fastPlayNotifs = createObservable("settings.fastPlayNotifsOptIn",
        "FastPlayNotificationsEnabled", fastModeManager.getSharedPreferences());
  }

  /**
   * Each call creates a new observable and a new observer, both bound to one key in one
   * preferences file.
   */
  private RNObservableBoolean createObservable(String eventName, String key,
      SharedPreferences sharedPreferences) {
    // The stored value seeds the observable; a missing key reads as true, so on a fresh install
    // every setting starts enabled.
    boolean defaultValue = sharedPreferences.getBoolean(key, true);
    RNObservableBoolean value = new RNObservableBoolean(eventName, defaultValue, false);

    // The observer writes back under the same key, in the same preferences it was read from; a
    // change to false for SoundsEnabled stores false there.
    RNObserver<Boolean> observer = (Boolean newValue) -> {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean(key, newValue);
      // apply() saves asynchronously and reports no failure, so the observer returns without
      // waiting for the disk write.
      editor.apply();
    };
    observerList.add(observer);
    value.addObserver(observer);

    return value;
  }

  private RNObservableBoolean createUserObservable(String eventName, String key) {
    return createObservable(eventName, key, userPreferences.getSharedPreferences());
  }
}

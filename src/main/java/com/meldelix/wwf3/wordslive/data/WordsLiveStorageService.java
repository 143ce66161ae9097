/*
 * Persists Words Live state in a private SharedPreferences file that is opened once at
 * construction. The file holds a referral flag, the scheduled-notification JSON string, and
 * device-data strings stored under keys the caller supplies. Every write uses apply(), so the
 * in-memory preferences change at once and the disk write happens asynchronously.
 */
package com.meldelix.wwf3.wordslive.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WordsLiveStorageService {
  private final SharedPreferences preferences;

  private static final String SHARED_PREFERENCES_NAME = "WordsLiveSharedPreferences";
  private static final String REFERRED_KEY = "WordsLiveSharedPreferencesReferred";
  private static final String SCHEDULED_NOTIFICATIONS_KEY = "WordsLiveSharedPreferencesScheduledNotifications";

  @Inject
  public WordsLiveStorageService(Words2Application application) {
    this.preferences = application.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  void setReferred() {
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.putBoolean(REFERRED_KEY, true);
    editor.apply();
  }

  boolean isReferred() {
    // Returns false when the flag was never written.
    return this.preferences.getBoolean(REFERRED_KEY, false);
  }

  String getDeviceData(String key) {
    return this.preferences.getString(key, null);
  }

  void updateDeviceData(String key, String data) {
    SharedPreferences.Editor editor = this.preferences.edit();
    // A null value removes the key instead of storing anything, so a later getDeviceData returns
    // null in both cases.
    if (data != null) {
      editor.putString(key, data);
    } else {
      editor.remove(key);
    }
    editor.apply();
  }

  void setScheduledNotifications(String notificationsAsJson) {
    this.preferences.edit().putString(SCHEDULED_NOTIFICATIONS_KEY, notificationsAsJson).apply();
  }

  String getScheduledNotifications() {
    // Returns null until setScheduledNotifications has stored a value.
    return this.preferences.getString(SCHEDULED_NOTIFICATIONS_KEY, null);
  }
}

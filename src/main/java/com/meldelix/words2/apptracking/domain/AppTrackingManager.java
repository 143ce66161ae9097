/*
 * Checks which third-party apps from a configured list are installed and reports each result to
 * analytics, at most once per 24 hours of server-adjusted time. Collection needs the remote flag
 * and the user's opt-in, and runs only after the tracking dialog has been seen once.
 * showCellIfAppropriate records that first viewing and then starts collection right away. The time
 * of the last run is kept in a private SharedPreferences file, so the 24-hour limit holds across
 * restarts.
 */
package com.meldelix.words2.apptracking.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppTrackingManager {
  /**
   * 24 × 60 × 60 × 1000 = 86,400,000 ms.
   */
  private static final long TWENTY_FOUR_HOURS_MILLISECONDS = 86400000L;

  private static final String LAST_TIME_APP_TRACKED_KEY = "last_time_app_tracked_key";

  private ServerTimeProvider serverTimeProvider;
  private AppTrackingEOSConfig eosConfig;

  private SharedPreferences preferences;
  /**
   * Zero means no run has been recorded, so the first collection is never held back by the time
   * check.
   */
  private long lastAppTrackedTime;

  @Inject
  AppTrackingManager(final AppTrackingEOSConfig eosConfig, final ServerTimeProvider serverTimeProvider) {
    this.eosConfig = eosConfig;
    this.preferences = Words2Application.getInstance().getSharedPreferences(AppTrackingManager.class.getSimpleName(), Context.MODE_PRIVATE);
    this.lastAppTrackedTime = preferences.getLong(LAST_TIME_APP_TRACKED_KEY, 0L);
    this.serverTimeProvider = serverTimeProvider;
  }

  private boolean canShowCell() {
    final Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
    // The dialog qualifies only while the seen count is still zero, so it is shown at most once
    // per user.
    return this.eosConfig.isAppTrackingEnabled() && userPreferences.getAppTrackingOption() && userPreferences.getAppTrackingSeenCount() == 0;
  }

  public boolean showCellIfAppropriate(Context context) {
    if (canShowCell()) {
      final Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
      // The increment must come before collectAndSendData: it raises the count to 1, which passes
      // the "> 0" check in shouldCollectData.
      userPreferences.incrementAppTrackingSeenCount();
      collectAndSendData(context);
      Words2ZTrackHelper.getInstance().countAppTracking("dialog", "view");
      return true;
    }
    return false;
  }

  private boolean shouldCollectData() {
    final Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();

    // Example: last run at 1,000 and now 86,400,999 gives 86,399,999, which is below the limit, so
    // the run is skipped; one millisecond later it is allowed.
    if (lastAppTrackedTime != 0L && this.serverTimeProvider.getClientServerAdjustedTime() - lastAppTrackedTime < TWENTY_FOUR_HOURS_MILLISECONDS) {
      return false;
    }
    return this.eosConfig.isAppTrackingEnabled() && userPreferences.getAppTrackingOption() && userPreferences.getAppTrackingSeenCount() > 0;
  }

  public void collectAndSendData(final Context context) {
    if (!shouldCollectData()) {
      return;
    }
    Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... params) {
        Thread.currentThread().setName("AppTrackingManager_THIRD_PARTY_APP_TRACKING");

        // Each entry has the form "name:packageName"
        final String[] thirdPartyApps = Words2Config.getThirdPartyAppsToTrack().split(",");
        for (String thirdPartyApp : thirdPartyApps) {
          final String[] splitApps = thirdPartyApp.split(":");
          if (splitApps.length == 2) {
            boolean isInstalled = false;
            try {
              // getApplicationInfo throws NameNotFoundException when the package is absent, which
              // leaves isInstalled false.
              context.getPackageManager().getApplicationInfo(splitApps[1], PackageManager.GET_ACTIVITIES);
              isInstalled = true;
            } catch (PackageManager.NameNotFoundException ex) {
            }
            Words2ZTrackHelper.getInstance().countAppTracking(splitApps[0], splitApps[1], isInstalled);
          }
        }

        // The time is stored in memory and in preferences; apply writes to disk in the background.
        lastAppTrackedTime = serverTimeProvider.getClientServerAdjustedTime();
        preferences.edit().putLong(LAST_TIME_APP_TRACKED_KEY, lastAppTrackedTime).apply();
        return null;
      }
    });
  }
}

/*
 * Reports which configured third-party apps are installed on the device, gated by the app-tracking
 * config flag, the user's opt-in preference and a seen counter. showCellIfAppropriate fires once,
 * when the counter is still zero: it bumps the counter, then calls collectAndSendData, which needs
 * the counter above zero and runs the package lookups on a thread pool.
 */
package com.meldelix.words2.ui.apptracking;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.common.utils.Utils;

import javax.inject.Inject;

public class AppTrackingManager {

    @Inject
    public AppTrackingManager() {
    }

    /**
     * Returns true only on the first qualifying call; the counter is incremented before
     * collectAndSendData because that method does nothing while the count is zero.
     */
    public boolean showCellIfAppropriate(Context context) {
        boolean showedCell = false;

        final Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
        if (Words2Config.isAppTrackingEnabled()) {
            if (userPreferences.getAppTrackingOption()) {
                if (userPreferences.getAppTrackingSeenCount() == 0) {
                    Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();
                    collectAndSendData(context);

                    Words2ZTrackHelper.getInstance().countAppTracking("dialog", "view");

                    showedCell = true;
                }
            }
        }

        return showedCell;
    }

    public void collectAndSendData(final Context context) {
        final Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
        if (Words2Config.isAppTrackingEnabled()) {
            if (userPreferences.getAppTrackingOption()) {
                if (userPreferences.getAppTrackingSeenCount() > 0) {
                    // Package lookups run off the calling thread through the shared thread pool.
                    Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {

                        @Override
                        protected Void doInBackground(Void ... params) {
                            Thread.currentThread().setName("AppTrackingManager_THIRD_PARTY_APP_TRACKING");

                            // Expects comma-separated "name:package" entries; for "a:x.y,b" it
                            // reports ("a", "x.y", present) once and skips "b", since it does not
                            // split into exactly two parts.
                            String appsToTrack = Words2Config.getThirdPartyAppsToTrack();
                            String[] appIds = appsToTrack.split(",");
                            for (String appId : appIds) {
                                String[] data = appId.split(":");
                                if (data.length == 2) {
                                    boolean present = false;
                                    try {
                                        // A NameNotFoundException means the package is not
                                        // installed, leaving present false; either way the result
                                        // is reported.
                                        context.getPackageManager().getApplicationInfo(data[1], PackageManager.GET_ACTIVITIES);
                                        present = true;
                                    } catch (PackageManager.NameNotFoundException exception) {
                                    }
                                    Words2ZTrackHelper.getInstance().countAppTracking(data[0], data[1], present);
                                }
                            }

                            return null;
                        }

                    }, new Void[]{});
                }
            }
        }
    }
}

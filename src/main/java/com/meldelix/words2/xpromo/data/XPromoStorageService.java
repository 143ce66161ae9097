/*
 * Persists cross-promotion state in a private SharedPreferences file: per-milestone claimed flags,
 * a flag for whether the network cell was previously on top, and the last sync data as a JSON
 * string. The Gson instance carries the AutoValue adapter factory so that the sync-data types can
 * be converted. Failures to write or read that JSON are logged, and the call then does nothing or
 * returns null instead of throwing. All writes use apply(), so they reach disk asynchronously.
 */
package com.meldelix.words2.xpromo.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.network.AutoValueGson_WFGsonAdapterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.xpromo.domain.XPromoMilestoneSyncData;

import javax.inject.Inject;

public class XPromoStorageService {

    private SharedPreferences prefs;
    private Gson gson;
    private ExceptionLogger exceptionLogger;

    @Inject
    public XPromoStorageService(WFApplication context, ExceptionLogger exceptionLogger) {
        prefs = context.getSharedPreferences("xpromo_shared_pref_v1", Context.MODE_PRIVATE);

        gson = new GsonBuilder()
                .registerTypeAdapterFactory(AutoValueGson_WFGsonAdapterFactory.create())
                .create();

        this.exceptionLogger = exceptionLogger;
    }

    public void setRewardDialogAsClaimed(long gwfId, long milestoneId) {
        // The key is the prefix, then milestoneId, then gwfId, with no separator. Example:
        // milestone 7 in game 42 gives a key ending in 742, the reverse of the parameter order.
        prefs.edit().putBoolean(
                "xpromo_reward_dialog_viewed_var_key" + milestoneId + gwfId, true).apply();
    }

    public boolean isRewardDialogClaimed(long gwfId, long milestoneId) {
        return prefs.getBoolean(
                "xpromo_reward_dialog_viewed_var_key" + milestoneId + gwfId, false);
    }

    @WorkerThread
    public void storeXPromoSyncData(final XPromoMilestoneSyncData xPromoMilestoneSyncData) {
        // A null argument is ignored, so it never clears the cached copy.
        if (xPromoMilestoneSyncData != null) {
            try {
                String json = gson.toJson(xPromoMilestoneSyncData).toString();
                prefs.edit().putString("cached_xpromo_sync_data_var_key",
                        json).apply();
            } catch (Exception e) {
                exceptionLogger.caughtException(e);
            }
        }
    }

    @WorkerThread
    public XPromoMilestoneSyncData getCachedXPromoSyncData() {
        XPromoMilestoneSyncData xPromoMilestoneSyncData = null;
        // A missing entry and a parse failure both end in null.
        String json = prefs.getString("cached_xpromo_sync_data_var_key", "");
        if (!Strings.isNullOrEmpty(json)) {
            try {
                xPromoMilestoneSyncData = gson.fromJson(json, XPromoMilestoneSyncData.class);
            } catch (Exception e) {
                exceptionLogger.caughtException(e);
            }
        }
        return xPromoMilestoneSyncData;
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        return prefs.getBoolean("prev_network_cell_state_var_key", false);
    }

    public void setIsNetworkCellPreviouslyOnTop(boolean isOnTop) {
        prefs.edit().putBoolean("prev_network_cell_state_var_key", isOnTop).apply();
    }

    public void clearSharedPrefs() {
        // Removes every key in this file, including claimed flags and the network-cell flag, not
        // just the cached data.
        prefs.edit().clear().apply();
    }
}

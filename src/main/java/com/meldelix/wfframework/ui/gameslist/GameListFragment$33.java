/*
 * Callback for an app-info request. On success it caches the AppInfo, may schedule the fragment's
 * refreshTask after a delay, turns off the list's loading indicator and clears the in-flight flag.
 * On failure it drops the cached info.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.os.Handler;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.model.AppInfo;

import java.util.Timer;

final class GameListFragment$33 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$33(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        AppInfo appInfo = (AppInfo) result;
        this.owner.cachedAppInfo = appInfo;
        // hideAfterSeconds is a numeric string, and null maps to -1. For example, "30" schedules
        // refreshTask after 30000 ms.
        Long l = this.owner.cachedAppInfo.hideAfterSeconds == null ? -1L : Long.parseLong(this.owner.cachedAppInfo.hideAfterSeconds);
        // Zero, negative values and the null case schedule nothing.
        if (l.longValue() > 0) {
            Timer timer = new Timer("Hide After Timer");
            // new Handler() binds to the calling thread's Looper. It is stored on the fragment
            // before the timer is scheduled, so it exists when the timed work runs.
            this.owner.handler = new Handler();
            timer.schedule(this.owner.refreshTask, l.longValue() * 1000);
        }
        this.owner.getListView().setLoading(false);
        this.owner.appInfoRequested = false;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        this.owner.cachedAppInfo = null;
        this.owner.appInfoRequested = false;
    }
}

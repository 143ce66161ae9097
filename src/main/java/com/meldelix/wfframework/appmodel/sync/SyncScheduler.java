/*
 * Static helpers that pass sync requests on to WFSyncServiceManager and clear the stored last-sync
 * time. schedule only forwards to requestSync, and clear only to reset.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.content.Context;

import com.meldelix.toybox.ToyboxServices;

import java.util.Timer;

/**
 * The older screens' way to start game syncs: through WFSyncServiceManager, whose WFSyncService
 * does them.
 */
public final class SyncScheduler {

    private static final SyncScheduler INSTANCE = new SyncScheduler();

    /** The settings key under which WFSyncService keeps the time of the last sync. */
    private static final String LAST_SYNC = "LastSync";

    private SyncScheduler() {
    }

    public static SyncScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * Asks for one sync of the given kind now.
     */
    public static void requestSync(Context context, SyncType syncType) {
        WFSyncServiceManager.getInstance().doSync(context, syncType);
    }

    public static void schedule(Context context, SyncType syncType) {
        requestSync(context, syncType);
    }

    /**
     * Forgets the time of the last sync, so that the next sync is not held back by the poll
     * timers (after the player signs in).
     */
    public static void reset() {
        // Writes 0 rather than removing the key.
        ToyboxServices.getSettings().putLong(LAST_SYNC, 0L);
    }

    public static void clear() {
        reset();
    }

    /**
     * Syncs the game (its moves and chat) repeatedly until the returned timer is cancelled.
     */
    public Timer startChatPolling(Context context, long gameId) {
        // Unlike the static methods, this one needs the instance from getInstance.
        return WFSyncServiceManager.getInstance().doSyncAfterDelay(context, gameId);
    }
}

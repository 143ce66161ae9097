/*
 * Holds only the string keys for sync intent extras and cannot be instantiated.
 */
package com.meldelix.wfframework.appmodel.sync;

/**
 * The extras of the intents that start WFSyncService.
 */
public final class SyncExtras {

    /** The name of the SyncType; a missing one is a Short sync. */
    public static final String EXTRA_SYNC_TYPE = "PollType";

    /** The game the sync is for. */
    public static final String EXTRA_GAME_ID = "GameId";

    /** When the sync was asked for, in wall-clock milliseconds. */
    public static final String EXTRA_REQUEST_TIME = "RequestTime";

    private SyncExtras() {
    }
}

/*
 * Renaming a constant changes the string that is written to the intent extra.
 */
package com.meldelix.wfframework.appmodel.sync;

/**
 * Why a sync of WFSyncService was asked for; the service rate-limits each kind by its own poll
 * timer, and Force skips the limit. The name travels in the intent extra SyncExtras.EXTRA_SYNC_TYPE.
 */
public enum SyncType {
    Force,
    Short,
    Long,
    Background,
    C2dm,
    C2dmFail
}

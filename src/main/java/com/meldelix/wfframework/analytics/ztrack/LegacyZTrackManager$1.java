package com.meldelix.wfframework.analytics.ztrack;

import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wwf2.free.ZTrackCacheItem;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;

/**
 * Upload callback that hands finished batches to the cache thread through pendingUploads.
 */
public final class LegacyZTrackManager$1 implements LegacyZTrackRemoteServiceCommandCallback {
    final LegacyZTrackManager manager;

    LegacyZTrackManager$1(LegacyZTrackManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onJSONSuccess(Map<String, JSONArray> json) {
        LinkedList pendingUploads = LegacyZTrackManager.getPendingUploads(this.manager);

        // The add and the permit release happen together under the list's lock, so the cache
        // thread never wakes without a matching item.
        synchronized (pendingUploads) {
            Iterator cache = json.entrySet().iterator();

            while (cache.hasNext()) { // Use a while rather than an if in case this is a batch of multiple cache items
                Map.Entry<String, JSONArray> item = (Map.Entry<String, JSONArray>) cache.next();

                // Queue the batch for the cache thread
                ZTrackCacheItem newCacheItem = new ZTrackCacheItem(this.manager, item.getKey(), item.getValue(), true);

                LegacyZTrackManager.getPendingUploads(this.manager).add(newCacheItem);
                // One permit per queued item, matching the single wait the cache thread performs
                // for each item.
                LegacyZTrackManager.getUploadPermits(this.manager).release();
            }
        }
    }

    @Override
    public final void onJSONError(Map<String, JSONArray> json) {
        // Failed batches are queued for a later attempt only when a sampling interval is
        // configured; otherwise they are dropped.
        if (LegacyZTrackManager.getSamplingIntervalSeconds(this.manager) > 0) {
            LinkedList pendingUploads = LegacyZTrackManager.getPendingUploads(this.manager);

            synchronized (pendingUploads) {
                Iterator cache = json.entrySet().iterator();

                while (cache.hasNext()) { // Use a while rather than an if in case this is a batch of multiple cache items
                    Map.Entry<String, JSONArray> item = (Map.Entry<String, JSONArray>) cache.next();

                    // Queue the failed batch for the cache thread
                    ZTrackCacheItem newCacheItem = new ZTrackCacheItem(this.manager, item.getKey(), item.getValue(), false);

                    LegacyZTrackManager.getPendingUploads(this.manager).add(newCacheItem);
                    LegacyZTrackManager.getUploadPermits(this.manager).release();
                }
            }
        }
    }
}

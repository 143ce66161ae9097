/*
 * Drives the retry cycle with two pieces of state that only this thread touches: waiting, the
 * batches to send again, and attempts, the failure count per key. run first queues the files left
 * in the cache directory and resends them. It then loops forever, taking items from the manager's
 * pending-upload list, which other threads share and which is therefore read under its own lock.
 */
package com.meldelix.wwf2.free;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.wfframework.analytics.ztrack.LegacyZTrackManager;

import org.json.JSONArray;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Body of the analytics cache thread. It takes each batch that an upload hands back: a delivered
 * batch loses its file; a failed one is written to the cache directory and sent again after the
 * next successful upload, until it has been tried the manager's maximum number of times. Batches
 * left on disk by an earlier run are sent again when the thread starts.
 */
public class ZTrackCacheRunnable implements Runnable {
    private final LegacyZTrackManager manager;
    private final LinkedList<ZTrackCacheItem> waiting = new LinkedList<>();
    /**
     * Counts live only in memory, so a batch left on disk by an earlier run starts counting its
     * failures again.
     */
    private final Map<String, Integer> attempts = new HashMap<>();

    /**
     * The form in which the manager builds its runnable; the byte is unused.
     */
    public ZTrackCacheRunnable(LegacyZTrackManager manager, byte unused) {
        this.manager = manager;
    }

    @Override
    public void run() {
        File cacheDir = LegacyZTrackManager.getCacheDir(manager);
        File[] leftOver = cacheDir == null ? null : cacheDir.listFiles();
        if (leftOver != null) {
            for (File file : leftOver) {
                waiting.add(new ZTrackCacheItem(manager, file));
            }
        }
        resendWaiting();

        LinkedList pendingUploads = LegacyZTrackManager.getPendingUploads(manager);
        while (true) {
            // One permit is released for every batch that an upload hands back.
            LegacyZTrackManager.getUploadPermits(manager).acquireUninterruptibly();

            ZTrackCacheItem item;
            synchronized (pendingUploads) {
                item = (ZTrackCacheItem) pendingUploads.poll();
            }
            if (item == null) {
                continue;
            }

            // Any exception while handling an item is reported and the loop goes on, so one bad
            // batch does not stop the thread.
            try {
                handle(item);
            } catch (Exception e) {
                BaseApplication.getInstance().caughtException(e);
            }
        }
    }

    private void handle(ZTrackCacheItem item) throws IOException {
        File file = item.getFile();
        if (item.delivered) {
            attempts.remove(item.key);
            if (file != null && file.exists()) {
                file.delete();
            }
            // The server is reachable again, so what failed before goes out now.
            resendWaiting();
            return;
        }

        // Example with a maximum of 3: the first failure gives tries 1, so the batch is saved and
        // queued. The second gives 2 and queues it again. The third reaches 3, so the batch and
        // its file are dropped and its count is removed.
        int tries = attempts.containsKey(item.key) ? attempts.get(item.key) + 1 : 1;
        if (item.events.length() == 0 || tries >= LegacyZTrackManager.getMaxRetries(manager)) {
            // Nothing to send, or tried often enough: the batch is dropped.
            attempts.remove(item.key);
            if (file != null && file.exists()) {
                file.delete();
            }
            return;
        }
        attempts.put(item.key, tries);
        item.save();
        waiting.add(item);
    }

    private void resendWaiting() {
        if (waiting.isEmpty()) {
            return;
        }
        Map<String, JSONArray> batch = new HashMap<>();
        // Batches are keyed by key, so two waiting items with the same key collapse to the last
        // one, and items with no events only have their file deleted.
        for (ZTrackCacheItem item : waiting) {
            if (item.events.length() > 0) {
                batch.put(item.key, item.events);
            } else if (item.getFile() != null) {
                item.getFile().delete();
            }
        }
        // waiting is emptied before the upload, so a batch gets back into it only by failing again
        // through handle.
        waiting.clear();
        if (!batch.isEmpty()) {
            LegacyZTrackManager.uploadBatchOn(manager, batch);
        }
    }
}

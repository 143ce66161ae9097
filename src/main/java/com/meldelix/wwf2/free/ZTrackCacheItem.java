/*
 * Holds one event batch with its key and delivered flag, and maps the key to a file in the
 * manager's cache directory. A batch is either made from memory or read back from an existing
 * file. Because save writes to the same file that getFile names, a batch read from disk is saved
 * back under its original name.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.analytics.ztrack.LegacyZTrackManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One batch of tracked events that came back from an upload. The key is the batch's flush time
 * and names its file in the manager's cache directory; delivered tells whether the upload
 * succeeded.
 */
public class ZTrackCacheItem {
    public final String key;
    public final JSONArray events;
    public final boolean delivered;
    private final LegacyZTrackManager manager;

    public ZTrackCacheItem(LegacyZTrackManager manager, String key, JSONArray events, boolean delivered) {
        this.manager = manager;
        this.key = key;
        this.events = events;
        this.delivered = delivered;
    }

    /**
     * A batch that an earlier run left on disk, read back from its file; it counts as not
     * delivered.
     */
    public ZTrackCacheItem(LegacyZTrackManager manager, File file) {
        this(manager, file.getName(), read(file), false);
    }

    private static JSONArray read(File file) {
        // The buffer is sized from the file length at the time of the call. The loop handles reads
        // that return fewer bytes than asked, stops early at end of file, and decodes only the
        // bytes actually read.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            while (offset < bytes.length) {
                int count = in.read(bytes, offset, bytes.length - offset);
                if (count < 0) {
                    break;
                }
                offset += count;
            }
            return new JSONArray(new String(bytes, 0, offset, "UTF-8"));
        } catch (IOException | JSONException e) {
            // An unreadable file holds no events; it is deleted once the item is handled.
            return new JSONArray();
        }
    }

    /**
     * The file of this batch in the cache directory, or null when the manager has none.
     */
    public File getFile() {
        File cacheDir = LegacyZTrackManager.getCacheDir(manager);
        return cacheDir == null ? null : new File(cacheDir, key);
    }

    /**
     * Writes the events to the batch's file, replacing what it held.
     */
    public void save() throws IOException {
        File file = getFile();
        // Without a cache directory nothing is written and no error is raised.
        if (file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(events.toString().getBytes("UTF-8"));
        }
    }

    @Override
    public String toString() {
        // Shows only the event count, not the events themselves.
        return "ZTrackCacheItem{key=" + key + ", events=" + events.length() + ", delivered=" + delivered + "}";
    }
}

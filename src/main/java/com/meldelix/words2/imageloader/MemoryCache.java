/*
 * Wraps an Android LruCache keyed by string, with sizes counted in bitmap bytes, and adds bulk
 * removal by key prefix.
 */
package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashSet;
import java.util.Set;

/**
 * The image manager's bitmap cache, bounded by the total byte size given, evicting the least
 * recently used entries first. It is the cache the word tile generator draws into, too.
 */
public class MemoryCache extends com.meldelix.WordsRichNotification.MemoryCache {

    private final LruCache<String, Bitmap> entries;

    public MemoryCache(long maxSizeInBytes) {
        // The byte limit is clamped to the range 1 to Integer.MAX_VALUE because LruCache takes an
        // int and rejects sizes of zero or less. For example, 0 becomes 1 and 3,000,000,000
        // becomes 2,147,483,647.
        entries = new LruCache<String, Bitmap>((int) Math.max(1, Math.min(Integer.MAX_VALUE, maxSizeInBytes))) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Using getByteCount makes the limit a byte budget rather than a count of entries.
                return bitmap.getByteCount();
            }
        };
    }

    @Override
    public Bitmap get(String key) {
        return entries.get(key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        // Null keys or bitmaps are dropped quietly, because LruCache throws on them.
        if (key != null && bitmap != null) {
            entries.put(key, bitmap);
        }
    }

    public void clear() {
        entries.evictAll();
    }

    /**
     * Removes every entry whose key starts with the prefix and returns the keys removed.
     */
    public Set<String> clearKeysWithPrefix(String prefix) {
        Set<String> removed = new HashSet<String>();
        // Iterating over a snapshot copy lets entries be removed from the live cache during the
        // loop.
        for (String key : entries.snapshot().keySet()) {
            if (key.startsWith(prefix)) {
                entries.remove(key);
                removed.add(key);
            }
        }
        return removed;
    }
}

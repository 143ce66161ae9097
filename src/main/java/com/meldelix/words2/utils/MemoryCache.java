/*
 * Keeps bitmaps for the image loader, keyed by URL strings and bounded by their total byte size.
 * The LinkedHashMap is in access order, so iteration starts at the least recently used entry. That
 * lets put evict from the front until the total fits. currentSize holds the sum of getByteCount
 * over stored bitmaps, and every access is synchronized on the instance.
 */
package com.meldelix.words2.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache implements MemoryCacheAware<String, Bitmap> {
    /**
     * The true flag gives access order, so each get or put moves that entry to the end of the
     * iteration order.
     */
    private final Map<String, Bitmap> entries = new LinkedHashMap<String, Bitmap>(100, 1.5f, true);

    /**
     * Size of this cache in bytes
     */
    private long currentSize = 0;

    /**
     * Cache size limit in bytes
     */
    private long maxSize;

    public MemoryCache(long maxSizeInBytes) {
        maxSize = maxSizeInBytes;
    }

    @Override
    public synchronized Bitmap get(String urlAsKey) {
        Bitmap b = null;

        try {
            // A lookup counts as an access and moves the entry to the most recently used end.
            b = entries.get(urlAsKey);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return b;
    }

    public synchronized boolean containsKey(String urlAsKey) {
        return entries.containsKey(urlAsKey);
    }

    @Override
    public synchronized boolean put(String urlAsKey, Bitmap bitmap) {
        boolean wasCached = false;

        try {
            Bitmap previous = entries.get(urlAsKey);
            // Replacing a key subtracts the old bitmap's size first, so the total is not counted
            // twice.
            if (previous != null) {
                currentSize -= sizeOf(previous);
            }

            entries.put(urlAsKey, bitmap);
            currentSize += sizeOf(bitmap);
            // Evicts from the oldest entry until the total fits, and may remove the new bitmap
            // itself. For example, with a 10 MB limit and 8 MB stored, adding 4 MB gives 12 and
            // evicts old entries. A single 12 MB bitmap would empty the whole cache.
            if (currentSize > maxSize) {
                Iterator<Map.Entry<String, Bitmap>> entryIterator = entries.entrySet().iterator();// least recently accessed item will be the first one iterated
                while (entryIterator.hasNext()) {
                    Map.Entry<String, Bitmap> things = entryIterator.next();
                    currentSize -= sizeOf(things.getValue());
                    entryIterator.remove();
                    if (currentSize <= maxSize) {
                        break;
                    }
                }
            }

            // True once the store and any eviction finish without throwing.
            wasCached = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return wasCached;
    }

    @Override
    public synchronized void remove(String urlAsKey) {
        try {
            Bitmap removed = entries.remove(urlAsKey);
            // Removing an absent key returns null, which sizeOf counts as 0, so the total is
            // unchanged.
            currentSize -= sizeOf(removed);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public synchronized void clear() {
        try {
            entries.clear();
            currentSize = 0;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * getByteCount() is only available at (HONEYCOMB_MR1 = 12) and above
     */
    @SuppressLint("NewApi")
    private static long sizeOf(Bitmap bitmap) {
        // A null bitmap adds or subtracts nothing from currentSize.
        if (bitmap == null) {
            return 0;
        }

        return bitmap.getByteCount();
    }

    @Override
    public Collection<String> keys() {
        synchronized (this) {
            // Returns a copy, so callers can iterate without holding the lock or seeing later
            // changes.
            return new HashSet<String>(entries.keySet());
        }
    }
}

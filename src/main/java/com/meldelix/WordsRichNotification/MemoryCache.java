/*
 * Wraps an LruCache whose sizeOf is the bitmap's byte count, so the limit counts bytes rather than
 * entries.
 */
package com.meldelix.WordsRichNotification;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap cache of the generated word and tile images, bounded by total byte size (an eighth of the
 * heap the process may use), evicting the least recently used entries first.
 */
public class MemoryCache {

    private final LruCache<String, Bitmap> mCache;

    public MemoryCache() {
        // On a large heap the division can exceed the int range, hence the clamp. With a 512 MiB
        // heap limit the budget is 64 MiB, or 67,108,864 bytes.
        int maxSizeInBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(maxSizeInBytes) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return mCache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        // LruCache throws on a null key or value, so such puts are dropped without a word.
        if (key != null && bitmap != null) {
            mCache.put(key, bitmap);
        }
    }
}

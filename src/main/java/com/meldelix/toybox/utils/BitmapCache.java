package com.meldelix.toybox.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.meldelix.toybox.ToyboxConstants;

import java.lang.ref.SoftReference;

/**
 * Class for caching bitmap objects in memory. Images are stored as <code>SoftReferences</code> in a
 * Least-Recently-Used cache keyed by id, so they can be garbage collected when memory is needed. If the soft
 * reference has been cleared, the image has been removed from memory and re-storage is necessary.
 */
public class BitmapCache {

   private static final String LOG_TAG = "BitmapCache";

   // our LRU cache implementation
   private LruCache<String, SoftReference<Bitmap>> cache;

   public BitmapCache(int capacity) {
      // Capacity counts entries, not bytes, because sizeOf is not overridden and each entry weighs
      // 1.
      cache = new LruCache<String, SoftReference<Bitmap>>(capacity);

   };

   public Bitmap get(long id) {
      // Ids become decimal string keys, for example 42 becomes "42".
      String sId = Long.toString(id);

      if (ToyboxConstants.DEBUG_MODE) {
         Log.d(LOG_TAG, "returning image from cache for " + sId);
      }

      SoftReference<Bitmap> ref = cache.get(sId);
      // Null means either the id was never cached or the garbage collector cleared the bitmap. In
      // both cases the caller must put it again.
      return ref == null ? null : ref.get();
   }

   public void put(long id, Bitmap bitmap) {
      String sId = Long.toString(id);

      cache.put(sId, new SoftReference<Bitmap>(bitmap));

      if (ToyboxConstants.DEBUG_MODE) {
         Log.d(LOG_TAG, "put image in cache for " + sId + ", cache size is now " + cache.size());
      }
   }

   public void remove(long id) {
      String sId = Long.toString(id);
      cache.remove(sId);
   }

   public void clear() {
      cache.evictAll();
   }
}

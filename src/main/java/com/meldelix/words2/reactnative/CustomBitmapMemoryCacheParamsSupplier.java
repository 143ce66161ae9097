/*
 * Supplies the image pipeline with bitmap cache limits. It sizes the total byte budget from the
 * device's per-app memory class, read through the ActivityManager captured at construction, and
 * works it out again on each get call.
 */
package com.meldelix.words2.reactnative;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Bitmap memory cache of React Native's image pipeline, kept to an eighth of the app's memory
 * class so that the game's own bitmaps keep room.
 */
public class CustomBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
  /**
   * Holds at most 256 decoded bitmaps, whatever their total size.
   */
  private static final int MAX_CACHE_ENTRIES = 256;
  /**
   * Integer.MAX_VALUE here and in the next two limits leaves the eviction queue and single entries
   * bounded only by the total byte budget.
   */
  private static final int MAX_EVICTION_QUEUE_SIZE = Integer.MAX_VALUE;
  private static final int MAX_EVICTION_QUEUE_ENTRIES = Integer.MAX_VALUE;
  private static final int MAX_CACHE_ENTRY_SIZE = Integer.MAX_VALUE;
  private static final int BYTES_PER_MB = 1024 * 1024;

  private final ActivityManager activityManager;

  public CustomBitmapMemoryCacheParamsSupplier(Context context) {
    this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
  }

  @Override
  public MemoryCacheParams get() {
    return new MemoryCacheParams(getMaxCacheSize(), MAX_CACHE_ENTRIES, MAX_EVICTION_QUEUE_SIZE,
        MAX_EVICTION_QUEUE_ENTRIES, MAX_CACHE_ENTRY_SIZE);
  }

  private int getMaxCacheSize() {
    // The memory class is in megabytes and the product is an int, so it stays in range for memory
    // classes below 2048. For example, 192 gives 201326592 bytes and a cache of 25165824 bytes (24
    // MB).
    final int maxMemory = activityManager.getMemoryClass() * BYTES_PER_MB;
    return maxMemory / 8;
  }
}

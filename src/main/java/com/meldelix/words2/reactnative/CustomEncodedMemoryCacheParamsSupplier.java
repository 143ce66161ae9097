/*
 * Supplies the image pipeline's limits for still-encoded images. It computes one byte budget from
 * the VM's maximum heap and uses it at once as total size, eviction queue size and largest single
 * entry.
 */
package com.meldelix.words2.reactnative;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Encoded (still compressed) image memory cache of React Native's image pipeline: a sixteenth of
 * the heap, never more than 4 MB.
 */
public class CustomEncodedMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
  private static final int MAX_CACHE_ENTRIES = Integer.MAX_VALUE;
  private static final int MAX_EVICTION_QUEUE_ENTRIES = MAX_CACHE_ENTRIES;
  private static final int BYTES_PER_MB = 1024 * 1024;
  private static final int MAX_CACHE_SIZE = 4 * BYTES_PER_MB;

  @Override
  public MemoryCacheParams get() {
    final int maxCacheSize = getMaxCacheSize();
    return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES, maxCacheSize,
        MAX_EVICTION_QUEUE_ENTRIES, maxCacheSize);
  }

  private int getMaxCacheSize() {
    // maxMemory returns a long, so it is clamped to int first. A 256 MB heap gives 16 MB, cut down
    // to 4 MB, while a 32 MB heap gives 2 MB.
    final int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
    return Math.min(maxMemory / 16, MAX_CACHE_SIZE);
  }
}

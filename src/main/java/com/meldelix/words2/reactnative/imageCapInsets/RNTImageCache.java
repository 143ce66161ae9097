/*
 * Keeps one shared string-to-drawable map behind synchronized methods, so lookups and stores from
 * any thread see the same entries.
 */
package com.meldelix.words2.reactnative.imageCapInsets;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of the drawables that cap-inset views build, keyed by source plus insets.
 */
public class RNTImageCache {
  private static RNTImageCache instance;

  private final Map<String, Drawable> drawables = new HashMap<>();

  /**
   * Creates the single instance lazily. The method is synchronized so that two first callers
   * cannot each build their own instance.
   */
  public static synchronized RNTImageCache getInstance() {
    if (instance == null) {
      instance = new RNTImageCache();
    }
    return instance;
  }

  public synchronized boolean has(String key) {
    return drawables.containsKey(key);
  }

  public synchronized Drawable get(String key) {
    return drawables.get(key);
  }

  public synchronized void put(String key, Drawable drawable) {
    drawables.put(key, drawable);
  }
}

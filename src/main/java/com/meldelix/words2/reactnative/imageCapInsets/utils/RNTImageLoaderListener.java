/*
 * Callback that RNTImageLoaderTask invokes only with a decoded, non-null bitmap.
 */
package com.meldelix.words2.reactnative.imageCapInsets.utils;

import android.graphics.Bitmap;

/**
 * Told on the UI thread once an image has been loaded.
 */
public interface RNTImageLoaderListener {
  void onImageLoaded(Bitmap bitmap);
}

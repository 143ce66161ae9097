/*
 * Shows an image as a stretchable nine-patch background whose fixed edges come from cap insets.
 * Setting a source, or setting insets once a source exists, calls reload. reload first looks in a
 * shared cache keyed by source and insets. Otherwise it loads the bitmap through a task, scales
 * the insets to pixels in the listener and installs the resulting nine-patch as the background.
 */
package com.meldelix.words2.reactnative.imageCapInsets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import com.meldelix.words2.reactnative.imageCapInsets.utils.NinePatchBitmapFactory;
import com.meldelix.words2.reactnative.imageCapInsets.utils.RNTImageLoaderListener;
import com.meldelix.words2.reactnative.imageCapInsets.utils.RNTImageLoaderTask;

public class RNTImageCapInsetView extends ImageView {
  /**
   * Starts as an empty rect, so a source set before any insets loads with zero caps on every side.
   */
  Rect capInsets = new Rect();
  String source;

  public RNTImageCapInsetView(Context context) {
    super(context);
  }

  /**
   * Insets that arrive before a source are only stored; the later setSource call picks them up.
   */
  public void setCapInsets(Rect capInsets) {
    this.capInsets = capInsets;
    if (source != null) {
      this.reload();
    }
  }

  public void setSource(String source) {
    this.source = source;
    this.reload();
  }

  public void reload() {
    // Rect.toShortString gives a form like "[4,4][4,4]", so a key looks like "a.png-[4,4][4,4]"
    // and changing either the source or any inset selects a different cache entry.
    final String cacheKey = source + "-" + capInsets.toShortString();
    final RNTImageCache cache = RNTImageCache.getInstance();

    if (cache.has(cacheKey)) {
      // A new drawable is built from the cached constant state instead of reusing the cached
      // instance directly.
      final Drawable drawable = cache.get(cacheKey).getConstantState().newDrawable();
      setBackground(drawable);
      return;
    }

    final RNTImageLoaderTask task =
        new RNTImageLoaderTask(
            source,
            getContext(),
            new RNTImageLoaderListener() {
              @Override
              public void onImageLoaded(Bitmap bitmap) {

                // Try to discover the assets scale.
                // Only uses density and image name to estimate if an image is used with a scale
                // other than 1.0.
                boolean hasAtSuffix = source.contains("@2x.") || source.contains("@3x.");
                // Integer division by 160 happens before rounding, so a density of 480 gives 3,
                // 320 gives 2 and 240 gives 1.
                final int displayDensity = Math.round(bitmap.getDensity() / 160);
                int assetsScale = displayDensity;
                // A file name containing @2x. or @3x. overrides the density estimate with 2 or 3.
                if (hasAtSuffix) {
                  if (source.contains("@2x.")) assetsScale = 2;
                  else if (source.contains("@3x.")) assetsScale = 3;
                }

                // Extract the width & height from the image.
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();

                // Insets are multiplied by the scale to reach pixels; for a 100x60 bitmap with
                // insets of 10 on every side at scale 2, top is 20, left is 20, the right edge is
                // 100-20=80 and the bottom edge is 60-20=40.
                final int innerTop = capInsets.top * assetsScale;
                final int innerTopRight = imageWidth - capInsets.right * assetsScale;
                final int innerBottom = imageHeight - capInsets.bottom * assetsScale;
                final int innerBottomLeft = capInsets.left * assetsScale;

                NinePatchDrawable np =
                    NinePatchBitmapFactory.createNinePatchWithCapInsets(
                        getResources(),
                        bitmap,
                        innerTop,
                        innerBottomLeft,
                        innerBottom,
                        innerTopRight,
                        null);
                setBackground(np);
              }
            });
    // The background changes only inside the listener, once the task has delivered the bitmap.
    task.execute();
  }
}

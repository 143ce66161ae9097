/*
 * Abstract value for one level of the event progress bar: the progress it requires, its
 * mystery-box image as a bitmap or drawable ids, and an image scale. builder() presets the scale
 * to 1.0.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

import com.meldelix.wwf2.free.EventProgressBarViewLevelBuilder;

public abstract class W3EventProgressBarViewData$W3EventProgressBarViewLevel
{
  public static W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder builder()
  {
    return new EventProgressBarViewLevelBuilder()
        .imageScale(1.0f);
  }

  public abstract float progressRequired();

  public abstract Bitmap mysteryBoxBitmap();

  public abstract int mysteryBoxDrawable();

  public abstract int mysteryBoxDrawableHighRes();

  public abstract float imageScale();

  public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder toBuilder();
}

/*
 * Abstract fluent builder for one progress-bar level: each setter returns the builder so calls
 * chain, and build() yields the level. The concrete instance comes from
 * W3EventProgressBarViewLevel.builder(), which presets imageScale to 1.0.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

public abstract class W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder
{
  public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder progressRequired(float progressRequired);

  public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxBitmap(Bitmap bitmap);

  public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawable(int mysteryBoxDrawable);

  public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawableHighRes(int mysteryBoxDrawable);

  public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder imageScale(float imageScale);

  public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel build();
}

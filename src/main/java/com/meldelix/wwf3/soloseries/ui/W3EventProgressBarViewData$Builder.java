/*
 * Abstract fluent builder for W3EventProgressBarViewData: every setter returns the builder so
 * calls chain, and build() produces the data. W3EventProgressBarViewData.builder() returns the
 * concrete subclass with some values already set: numLevels -1, bar height 14 dp, empty title,
 * counter position NONE, counter maximum 100 and levels y-offset 0. Callers only need to set the
 * remaining fields.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

import java.util.List;

public abstract class W3EventProgressBarViewData$Builder
{
  public abstract W3EventProgressBarViewData$Builder numLevels(int numLevels);

  public abstract W3EventProgressBarViewData$Builder progressBarHeightDp(int val);

  public abstract W3EventProgressBarViewData$Builder backgroundColor(int val);

  public abstract W3EventProgressBarViewData$Builder fillColor(int val);

  public abstract W3EventProgressBarViewData$Builder progressBarRightMarginDp(Integer margin);

  public abstract W3EventProgressBarViewData$Builder title(String val);

  public abstract W3EventProgressBarViewData$Builder subtext(String val);

  public abstract W3EventProgressBarViewData$Builder progress(float val);

  public abstract W3EventProgressBarViewData$Builder progressCounterPosition(W3EventProgressBarViewData$ProgressCounter val);

  public abstract W3EventProgressBarViewData$Builder progressCounterIcon(Bitmap b);

  public abstract W3EventProgressBarViewData$Builder progressCounterMax(int val);

  public abstract W3EventProgressBarViewData$Builder showSegments(boolean val);

  public abstract W3EventProgressBarViewData$Builder showMysteryBoxes(boolean val);

  public abstract W3EventProgressBarViewData$Builder levels(List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels);

  public abstract W3EventProgressBarViewData$Builder levelsYOffsetDp(int offset);

  public abstract W3EventProgressBarViewData build();
}

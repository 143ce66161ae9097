package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

import com.meldelix.wwf2.free.EventProgressBarViewDataBuilder;

import java.util.List;

/**
 * Data needed to show the event progress bar
 */
public abstract class W3EventProgressBarViewData
{
  public abstract int fillColor();

  public abstract int backgroundColor();

  /**
   * Number of levels for the progress bar
   */
  public abstract int numLevels();

  public abstract int progressBarHeightDp();

  /**
   * Boxed, unlike the other dp sizes, so it can be left null.
   */
  public abstract Integer progressBarRightMarginDp();

  public abstract String title();

  public abstract String subtext();

  /**
   * Progress points the user has
   */
  public abstract float progress();

  /**
   * Where to put event progress points
   */
  public abstract W3EventProgressBarViewData$ProgressCounter progressCounterPosition();

  /**
   * What maximum to put for the progress points counter
   */
  public abstract int progressCounterMax();

  /**
   * The icon for the progress points
   */
  public abstract Bitmap progressCounterIcon();

  /**
   * Should show the progress segments in the bar
   */
  public abstract boolean showSegments();

  /**
   * Should show the progress mystery box bitmaps in the bar
   */
  public abstract boolean showMysteryBoxes();

  /**
   * Data for the mystery boxes on the various levels.
   */
  public abstract List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels();

  public abstract int levelsYOffsetDp();

  public abstract W3EventProgressBarViewData$Builder toBuilder();

  public static W3EventProgressBarViewData$Builder builder()
  {
    // Defaults: numLevels -1, a 14 dp bar, an empty title, no progress counter, a counter maximum
    // of 100 and no vertical level offset. Colors, subtext, progress, the icon, levels and the two
    // flags get no value from this method and are left to the caller.
    return new EventProgressBarViewDataBuilder()
        .numLevels(-1)
        .progressBarHeightDp(14)
        .title("")
        .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.NONE)
        .progressCounterMax(100)
        .levelsYOffsetDp(0);
  }
}

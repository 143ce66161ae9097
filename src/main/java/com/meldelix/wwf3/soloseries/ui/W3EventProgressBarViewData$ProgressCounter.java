/*
 * Three placements for the progress counter; the data builder defaults to NONE.
 */
package com.meldelix.wwf3.soloseries.ui;

public enum W3EventProgressBarViewData$ProgressCounter
{
  NONE,
  BELOW,
  INSIDE
}

/*
 * Caches the width and height of a LinearLayout under the measure specs that produced them, and
 * skips the measure pass when both specs repeat.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

/**
 * Items that extend this should make sure that they don't change size after calling measure().
 */
public class MeasuredLinearLayout extends LinearLayout
{
  /**
   * -1 marks a cache miss; a measured size is never negative.
   */
  private final int unsetValue = -1;
  private SparseIntArray heightCache = new SparseIntArray();
  private SparseIntArray widthCache = new SparseIntArray();

  public MeasuredLinearLayout(Context context)
  {
    super(context);
  }

  public MeasuredLinearLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int cachedWidth = widthCache.get(widthMeasureSpec, unsetValue);
    int cachedHeight = heightCache.get(heightMeasureSpec, unsetValue);

    // A hit needs both specs. On any miss both caches are emptied first, so they only hold the
    // latest pair.
    if(cachedWidth != unsetValue && cachedHeight != unsetValue) {
      setMeasuredDimension(cachedWidth, cachedHeight);
    }
    else {
      invalidateMeasures();
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      widthCache.put(widthMeasureSpec, getMeasuredWidth());
      heightCache.put(heightMeasureSpec, getMeasuredHeight());
    }
  }

  /**
   * Subclasses call this after changing content, so the next measure runs in full.
   */
  protected void invalidateMeasures()
  {
    heightCache.clear();
    widthCache.clear();
  }
}

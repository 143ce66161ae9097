package com.meldelix.words2.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;

/**
 * Items that extend this should make sure that they don't change size after calling measure().
 */
public class MeasuredRelativeLayout extends RelativeLayout
{
  /**
   * -1 is the sentinel because a measured size is never negative.
   */
  private final int unsetValue = -1;
  private SparseIntArray heightCache = new SparseIntArray();
  private SparseIntArray widthCache = new SparseIntArray();

  public MeasuredRelativeLayout(Context context)
  {
    super(context);
  }

  public MeasuredRelativeLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public MeasuredRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int cachedWidth = widthCache.get(widthMeasureSpec, unsetValue);
    int cachedHeight = heightCache.get(heightMeasureSpec, unsetValue);

    // The cache is used only when both the width spec and the height spec hit. Otherwise the
    // layout measures and stores both results, replacing any earlier pair.
    if(cachedWidth != unsetValue && cachedHeight != unsetValue) {
      setMeasuredDimension(cachedWidth, cachedHeight);
    }
    else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      heightCache.clear();
      widthCache.clear();
      widthCache.put(widthMeasureSpec, getMeasuredWidth());
      heightCache.put(heightMeasureSpec, getMeasuredHeight());
    }
  }

  protected void invalidateMeasures()
  {
    heightCache.clear();
    widthCache.clear();
  }
}

/*
 * A text view for avatar letters that sets a fixed medium font from the typeface cache when it is
 * constructed.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.WordsRichNotification.TypefaceCache;

/**
 * A {@link TextView} implementation for use in avatar images.
 */
public class TextView_Avatar_Letter extends UIStringTextView {

  public TextView_Avatar_Letter(Context context) {
    super(context);
    this.setupTypeface();
  }

  public TextView_Avatar_Letter(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.setupTypeface();
  }

  private void setupTypeface() {
    // Skipped in the layout editor preview, so the preview keeps the default typeface and never
    // calls the font cache.
    if (!isInEditMode()) {
      this.setTypeface(
          TypefaceCache.get(this.getContext(), "fonts/Helvetica Neue Medium.ttf"));
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

}

package com.meldelix.words2.ui.common;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A row of up to five avatar entries, laid out left to right with a fixed spacing between them.
 */
public class SectionLayoutFiveAvatars extends LinearLayout {
  private static final int MAX_ENTRIES = 5;

  private final int spacing;

  public SectionLayoutFiveAvatars(Context context, int spacing) {
    super(context);
    this.spacing = spacing;
    setOrientation(HORIZONTAL);
  }

  /**
   * Entries past the fifth are not added.
   */
  public void addEntry(SectionEntryFiveAvatars entry) {
    if (getChildCount() >= MAX_ENTRIES) {
      return;
    }
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    if (getChildCount() > 0) {
      params.leftMargin = spacing;
    }
    addView(entry, params);
  }

  public void clearEntries() {
    removeAllViews();
  }
}

package com.meldelix.words2.friendslist.ui;

/**
 * Returns a font name for TypefaceCache, depending on whether the tab is selected. It is called
 * when tabs are built and on each page selection.
 */
public interface SlidingTabLayout$TypefaceProvider {
    String getTypeface(boolean isSelected);
  }
